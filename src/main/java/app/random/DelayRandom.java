/*
 * Gives random delays and a Random backed by the calling thread's ThreadLocalRandom.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import intrinsics.ArgumentChecks;

import platform.RandomSource;

public final class DelayRandom extends RandomSource {

    @Override
    public final long nextDelay() {
        // Returns a uniform value from 20000 inclusive up to 80000 exclusive, so 79999 is the
        // largest possible result.
        return ThreadLocalRandom.current().nextLong(20000L, 80000L);
    }

    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        ArgumentChecks.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
