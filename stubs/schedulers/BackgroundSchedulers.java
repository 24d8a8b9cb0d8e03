// Stand-in for the reactive library's Schedulers.
package schedulers;

import reactive.TaskScheduler;

public final class BackgroundSchedulers {
    public static final TaskScheduler background = new TaskScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io());
}
