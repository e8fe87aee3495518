package app.quanolix;

import java.util.Arrays;
import java.util.List;

/**
 * The lower-cased simple names a parameter list element may have when it is a primitive or a
 * String rather than a model class.
 */
public final class PrimitiveTypes {
    private PrimitiveTypes() {
    }

    public static final List<String> NAMES = Arrays.asList("boolean", "double", "float", "int", "long", "short", "string");
}
