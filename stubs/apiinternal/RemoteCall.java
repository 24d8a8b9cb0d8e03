// Stand-in for Play services' RemoteCall and its builder.
package apiinternal;

public interface RemoteCall<A> {
    void run(A client, tasks.TaskSource<?> source) throws android.os.RemoteException;

    final class Builder<A> {
        public RemoteCall<A> runner;
    }
}
