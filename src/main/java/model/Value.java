package model;

/**
 * The value a ValueHolder keeps; the code names the type only and calls no member of it.
 */
public interface Value {
}
