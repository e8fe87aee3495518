package app.drarinex.function;

import core.FunctionBase;

/**
 * Marker interface that declares no invoke method of its own.
 */
public interface Function02 extends FunctionBase {
}
