/*
 * Immutable holder for a single string name, fixed at construction.
 */
package app.util2;

public final class LabelHolder {
    public final String name;

    public LabelHolder(String name) {
        this.name = name;
    }
}
