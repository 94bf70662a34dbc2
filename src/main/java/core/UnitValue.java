package core;

import kotlin.Unit;

/**
 * What a function that returns nothing returns.
 */
public final class UnitValue {

    public static final Unit INSTANCE = Unit.INSTANCE;
}
