// Stand-in for the transport library's SynchronizationGuard.
package synchronization;

public interface LockGuard {

    interface GuardedSection {
        Object execute();
    }
}
