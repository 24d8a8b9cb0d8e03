// Stand-in for the transport library's store task.
package eventstore;

public interface EventStoreTask {
    Object perform();
}
