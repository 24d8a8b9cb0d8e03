// Stand-in for the Android reactive library's AndroidSchedulers.
package mainthread;

import android.os.*;

public final class MainThreadSchedulers {
    public static final HandlerTaskScheduler main = new HandlerTaskScheduler(new Handler(Looper.getMainLooper()));
}
