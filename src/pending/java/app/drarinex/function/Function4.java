package app.drarinex.function;

import core.FunctionBase;

/**
 * Four-argument function whose arguments and result are untyped Objects.
 */
public interface Function4 extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
