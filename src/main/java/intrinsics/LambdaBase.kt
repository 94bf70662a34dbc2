package intrinsics

import kotlin.jvm.internal.Lambda

/**
 * The base of the Java function classes: a Kotlin lambda of the given arity.
 */
abstract class LambdaBase<out R>(arity: Int) : Lambda<R>(arity)
