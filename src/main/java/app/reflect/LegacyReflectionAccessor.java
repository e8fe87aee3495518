package app.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Accessor for Java 8 and older, where {@link AccessibleObject#setAccessible(boolean)} opens any
 * member.
 */
final class LegacyReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
