/*
 * Each method only forwards to kotlin.jvm.internal.Intrinsics, so a failed check throws exactly as
 * it would in Kotlin code, with the parameter or expression named in the message.
 */
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks under the names the Java code calls.
 */
public final class ArgumentChecks {

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
