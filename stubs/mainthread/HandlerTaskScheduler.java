// Stand-in for the Android reactive library's HandlerScheduler.
package mainthread;

import android.os.Handler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import reactive.TaskScheduler;

public final class HandlerTaskScheduler extends TaskScheduler {

    public HandlerTaskScheduler(Handler handler) {
        super(Schedulers.from(handler::post));
    }
}
