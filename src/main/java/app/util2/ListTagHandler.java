/*
 * Checks each list tag's name, opening or closing, against ol, li and ul ignoring case, and stores
 * or returns nothing.
 */
package app.util2;

import java.util.Stack;

public final class ListTagHandler implements TagHandler {
   static {
      new Stack<>();
   }

   public final void handleListTag(boolean opening, String tag) {
      if (opening) {
         if (!tag.equalsIgnoreCase("ol") && !tag.equalsIgnoreCase("li")) {
            tag.equalsIgnoreCase("ul");
         }
      } else if (!tag.equalsIgnoreCase("ol") && !tag.equalsIgnoreCase("li")) {
         tag.equalsIgnoreCase("ul");
      }
   }
}
