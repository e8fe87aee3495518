/*
 * Three-argument function type over untyped Objects, extending the Kotlin Function marker.
 */
package app.drarinex.function;

import kotlin.Function;

public interface Function3 extends Function {
    Object invoke(Object p1, Object p2, Object p3);
}
