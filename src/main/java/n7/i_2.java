/*
 * Maps the two coroutine hooks onto abstract methods: create forwards to a, and invokeSuspend
 * forwards to i. Both overrides are final, so a subclass supplies only a and i, and the arity 2
 * goes to SuspendLambda.
 */
package n7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The shrinker's name for a suspend lambda of arity 2: create is a, invokeSuspend is i.
 */
public abstract class i_2 extends SuspendLambda {

    public i_2(Continuation completion) {
        super(2, completion);
    }

    public abstract Object i(Object result);

    public abstract Continuation<?> a(Object value, Continuation<?> completion);

    @Override
    public final Object invokeSuspend(Object result) {
        return i(result);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return a(value, completion);
    }
}
