// Stand-in for the reactive library's observeOn operator.
package operators;

import reactive.*;

public final class ObserveOnSource<T> extends EventSource<T> {

    public ObserveOnSource(EventSource<T> source, TaskScheduler scheduler, int bufferSize) {
        super(source.observeOn(scheduler, false, bufferSize));
    }
}
