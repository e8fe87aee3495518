/*
 * Immutable wrapper around one string name, assigned in the constructor.
 */
package app.util2;

public final class NameHolder {
    public final String name;

    public NameHolder(String name) {
        this.name = name;
    }
}
