/*
 * Base for styles applied to, or removed from, a selection range of the edit text it holds.
 */
package styling;

import com.rallevex.richtext.wmview.WMEditText;

public abstract class RichTextStyler {

    public WMEditText editText;

    public abstract void applyStyle(int selStart, int selEnd);

    public abstract void removeStyle(int selStart, int selEnd);
}
