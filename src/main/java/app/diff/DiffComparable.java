/*
 * Declares the two checks a list diff needs: is it the same item, and are its contents the same.
 */
package app.diff;

public interface DiffComparable {
    boolean areContentsTheSame(DiffComparable oldItem, DiffComparable newItem);

    boolean areItemsTheSame(DiffComparable oldItem, DiffComparable newItem);
}
