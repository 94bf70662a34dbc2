package trail;

/**
 * Receives the events of the trail source it is registered with.
 */
public interface TrailHandler {
}
