/*
 * source stays assignable so that a live source can replace a disabled one later, and
 * pendingHandlers keeps the queued handlers in arrival order.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;

import trail.TrailHandler;
import trail.TrailSource;

/**
 * Stands for a trail source that may still be disabled; handlers registered meanwhile wait in
 * pendingHandlers.
 */
public final class DeferredProxy {

    public TrailSource source;

    public final List<TrailHandler> pendingHandlers = new ArrayList<>();

    public DeferredProxy(TrailSource source) {
        this.source = source;
    }
}
