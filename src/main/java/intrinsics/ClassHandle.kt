package intrinsics

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * The KClass of a Java class, as ViewModelLazy takes it.
 */
class ClassHandle<T : Any>(override val jClass: Class<T>) : KClass<T> by jClass.kotlin, ClassBasedDeclarationContainer
