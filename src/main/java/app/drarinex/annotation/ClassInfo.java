/*
 * Runtime-retained annotation holding a class simple name and an int dimensional value, default 1.
 */
package app.drarinex.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassInfo {
    int dimensional() default 1;

    String clazzSimpleName();
}
