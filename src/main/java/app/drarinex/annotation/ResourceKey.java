/*
 * Runtime-retained annotation that attaches one resource key string to an element.
 */
package app.drarinex.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ResourceKey {
    String key();
}
