/*
 * r0 returns normally for a successful result and throws the held exception for a failed one.
 */
package m3;

import kotlin.ResultKt;

/**
 * The shrinker's name for Kotlin's result helpers.
 */
public final class a_2 {

    /** Throws the exception that a failed result holds. */
    public static void r0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
