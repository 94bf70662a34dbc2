/*
 * Subclasses supply both the delay and the Random behind it; nothing here sets a range.
 */
package platform;

import java.util.Random;

/**
 * A source of random delays, backed by a java.util.Random.
 */
public abstract class RandomSource {

    /** A delay in milliseconds. */
    public abstract long nextDelay();

    public abstract Random getRandom();
}
