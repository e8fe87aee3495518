/*
 * Marker interface extending kotlin.Function, declaring no invoke method of its own.
 */
package app.drarinex.function;

import kotlin.Function;

public interface Function02 extends Function {
}
