/*
 * Only a holder: nothing here runs initializer or changes value, so the code that reads it
 * compares value with UNINITIALIZED and runs initializer itself.
 */
package core;

import function.NoArgFunction;

import util.CoroutineUtils;

/**
 * A value made by its initializer on first use; value is CoroutineUtils.UNINITIALIZED until then.
 */
public final class LazyValue<T> {

    public Object value = CoroutineUtils.UNINITIALIZED;

    public NoArgFunction initializer;

    public LazyValue(NoArgFunction initializer) {
        this.initializer = initializer;
    }
}
