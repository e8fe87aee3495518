/*
 * Wraps a single text Layout.Alignment in an immutable field.
 */
package app.util2;

import android.text.Layout;

public final class AlignmentHolder {
   public final Layout.Alignment alignment;

   public AlignmentHolder(Layout.Alignment alignment) {
      this.alignment = alignment;
   }
}
