package app.drarinex.function;

import core.FunctionBase;

/**
 * Three-argument function whose arguments and result are untyped Objects.
 */
public interface Function3 extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3);
}
