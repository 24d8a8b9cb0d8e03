// Stand-in for the reactive library's Scheduler.
package reactive;

import io.reactivex.rxjava3.core.Scheduler;

public class TaskScheduler extends Scheduler {
    public final Scheduler scheduler;

    public TaskScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
