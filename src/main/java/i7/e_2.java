package i7;

import kotlin.Unit;

/**
 * The shrinker's name for Kotlin's Unit: a is its only value.
 */
public final class e_2 {

    public static final Unit a = Unit.INSTANCE;
}
