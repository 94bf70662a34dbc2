package function

/**
 * A function of one argument that Java classes implement.
 */
interface OneArgFunction<in P, out R> : (P) -> R
