/*
 * Implementers write only f; Kotlin callers reach it through invoke, which passes both arguments
 * on unchanged.
 */
package r7;

import kotlin.jvm.functions.Function2;

/**
 * The shrinker's name for Kotlin's Function2, whose invoke is f.
 */
public interface p_2 extends Function2<Object, Object, Object> {

    Object f(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return f(p1, p2);
    }
}
