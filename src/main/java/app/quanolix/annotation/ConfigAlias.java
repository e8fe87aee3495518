package app.quanolix.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter field whose JSON object may hold a sub-object under the current region's key;
 * that sub-object is used when present, otherwise the whole object. Read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigAlias {
}
