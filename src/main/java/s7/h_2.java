/*
 * Both methods forward to Intrinsics; g always throws, so a call to it ends the calling path.
 */
package s7;

import kotlin.jvm.internal.Intrinsics;

/**
 * The shrinker's name for Kotlin's null checks.
 */
public final class h_2 {

    /** Rejects a null parameter. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws for a lateinit property read before it was set. */
    public static void g(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
