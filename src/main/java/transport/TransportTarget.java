/*
 * It declares no equals, so two targets match only when they are the same object.
 */
package transport;

/**
 * A backend that events are sent to.
 */
public final class TransportTarget {

    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
