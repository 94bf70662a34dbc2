/*
 * It has one abstract method, so Kotlin callers can pass a lambda.
 */
package scheduling;

import transport.TransportTarget;

/**
 * Schedules the upload of a target's events.
 */
public interface WorkScheduler {

    void schedule(TransportTarget target, int attempt);
}
