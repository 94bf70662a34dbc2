/*
 * register drops the handler, so nothing is kept or called.
 */
package trail;

/**
 * The source in place while trails are disabled: it keeps no handler.
 */
public final class DisabledTrailSource implements TrailSource {

    @Override
    public void register(TrailHandler handler) {
    }
}
