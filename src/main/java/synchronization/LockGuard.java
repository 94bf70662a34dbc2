/*
 * Only nests Work, whose execute returns the locked section's value.
 */
package synchronization;

/**
 * Work that runs under a lock.
 */
public final class LockGuard {

    public interface Work {
        Object execute();
    }
}
