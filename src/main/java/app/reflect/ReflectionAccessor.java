package app.reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

/** Reflection across all JDK versions is achieved through this class. */
public abstract class ReflectionAccessor {
  /**
   * Picked once when the class loads: Java 8 and older get the legacy accessor, Java 9 and later
   * the modern one.
   */
  public static final ReflectionAccessor instance =
      JavaVersion.getMajorJavaVersion() < 9 ? new LegacyReflectionAccessor() : new ModernReflectionAccessor();

  /** Makes a {@link java.lang.reflect.Field}, {@link Method}, or {@link Constructor} accessible. */
  public abstract void makeAccessible(AccessibleObject ao);
}
