/*
 * It has one method, so it can be given as a lambda, as the tests do.
 */
package trail;

/**
 * A source of trail events that registered handlers receive.
 */
public interface TrailSource {

    void register(TrailHandler handler);
}
