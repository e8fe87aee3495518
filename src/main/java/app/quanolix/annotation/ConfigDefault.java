package app.quanolix.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter field whose value is one JSON object decoded into the field's own type
 * (a no-arg class with {@link app.drarinex.annotation.ResourceKey} fields); read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigDefault {
}
