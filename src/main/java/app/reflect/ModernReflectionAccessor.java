/*
 * Opens a reflective member for access, first by writing its override flag through Unsafe and
 * otherwise through setAccessible. Both lookups run once per accessor while its fields initialise,
 * and makeAccessible only reads their results.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Accessor for Java 9 and later, where modules may refuse
 * {@link AccessibleObject#setAccessible(boolean)}: it sets the object's {@code override} flag
 * through {@code sun.misc.Unsafe} when that class is present, and falls back to setAccessible.
 */
final class ModernReflectionAccessor extends ReflectionAccessor {
    /**
     * Static but set only inside getUnsafeInstance; it can be non-null while theUnsafe is null
     * when the theUnsafe field lookup fails, which is why callers test theUnsafe instead.
     */
    private static Class<?> unsafeClass;
    private final Object theUnsafe = getUnsafeInstance();
    private final Field overrideField = getOverrideField();

    @Override
    public void makeAccessible(AccessibleObject ao) {
        if (!makeAccessibleWithUnsafe(ao)) {
            ao.setAccessible(true);
        }
    }

    boolean makeAccessibleWithUnsafe(AccessibleObject ao) {
        if (theUnsafe != null && overrideField != null) {
            try {
                Method objectFieldOffset = unsafeClass.getMethod("objectFieldOffset", Field.class);
                // The offset belongs to the override field declared on AccessibleObject, so it
                // serves for any Field, Method or Constructor passed in.
                long overrideOffset = (Long) objectFieldOffset.invoke(theUnsafe, overrideField);
                Method putBoolean = unsafeClass.getMethod("putBoolean", Object.class, long.class, boolean.class);
                putBoolean.invoke(theUnsafe, ao, overrideOffset, true);
                return true;
            } catch (Exception ignored) {
                // Unsafe refused: setAccessible is tried instead.
            }
        }
        // False sends makeAccessible on to setAccessible.
        return false;
    }

    private static Object getUnsafeInstance() {
        try {
            unsafeClass = Class.forName("sun.misc.Unsafe");
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            return unsafeField.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static Field getOverrideField() {
        try {
            return AccessibleObject.class.getDeclaredField("override");
        } catch (Exception e) {
            return null;
        }
    }
}
