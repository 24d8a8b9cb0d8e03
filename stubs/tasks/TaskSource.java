// Stand-in for Play services' TaskCompletionSource.
package tasks;

/**
 * A second completion is silently ignored, unlike Play services, which throws.
 */
public final class TaskSource<T> {
    public final PendingTask<T> task = new PendingTask<>();

    public void complete(T result) {
        task.finish(result, null);
    }

    public void fail(Exception exception) {
        task.finish(null, exception);
    }
}
