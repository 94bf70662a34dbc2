package function

/**
 * A function of no arguments that Java classes implement.
 */
interface NoArgFunction<out R> : () -> R
