// Stand-in for the reactive library's subscribeOn operator.
package operators;

import reactive.*;

public final class SubscribeOnSource<T> extends EventSource<T> {

    public SubscribeOnSource(EventSource<T> source, TaskScheduler scheduler) {
        super(source.subscribeOn(scheduler));
    }
}
