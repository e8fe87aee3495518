/*
 * Runtime-retained annotation that attaches one configuration key string to an element.
 */
package app.drarinex.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigKey {
    String key();
}
