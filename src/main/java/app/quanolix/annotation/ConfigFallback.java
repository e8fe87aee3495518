package app.quanolix.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter field whose JSON object holds one value per region key plus an "others"
 * entry used when the current region has none. Read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigFallback {
}
