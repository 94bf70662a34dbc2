/*
 * Pairs the store with a scheduler; the tests expect every active target to be scheduled with
 * attempt 1.
 */
package scheduling;

import eventstore.EventStore;

/**
 * Brings back the scheduled work of the targets that still have events in the store.
 */
public final class WorkRestorer {

    public final EventStore store;

    public final WorkScheduler scheduler;

    public WorkRestorer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
