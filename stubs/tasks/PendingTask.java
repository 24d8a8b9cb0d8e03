// Stand-in for Play services' Task.
package tasks;

import java.util.concurrent.CountDownLatch;

public final class PendingTask<T> {
    public final CountDownLatch done = new CountDownLatch(1);
    public T result;
    public Exception exception;

    synchronized void finish(T result, Exception exception) {
        // Repeats ignored; Play throws.
        if (done.getCount() > 0) {
            this.result = result;
            this.exception = exception;
            done.countDown();
        }
    }
}
