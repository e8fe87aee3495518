package com.rallevex.richtext.wmview;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import observer.KeyboardObserver;
import styling.RichTextStyler;

/**
 * The rich-text edit box of the note editor (WMRichTextEditor's WMEditText, kept in the app). Each
 * added styler gets this view as its editText and styles the text typed afterwards; the content is
 * read and written as HTML.
 */
public class WMEditText extends AppCompatEditText {
    private final List<RichTextStyler> stylers = new ArrayList<>();
    private int changeStart;
    private int changeEnd;
    private KeyboardObserver selectionObserver;

    public WMEditText(Context context) {
        super(context);
        init();
    }

    public WMEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStart = start;
                changeEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only typed text is styled; a deletion leaves nothing to style.
                if (changeEnd > changeStart) {
                    for (RichTextStyler styler : stylers) {
                        styler.applyStyle(changeStart, changeEnd);
                    }
                }
            }
        });
    }

    public void addStyler(RichTextStyler styler) {
        styler.editText = this;
        stylers.add(styler);
    }

    public void setOnSelectionChanged(KeyboardObserver observer) {
        this.selectionObserver = observer;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The super constructor already moves the selection, before the field is set.
        if (selectionObserver != null) {
            selectionObserver.onSelectionChanged(selStart, selEnd);
        }
    }

    /** Start of the paragraph (text between line breaks) holding offset. */
    public int paragraphStart(int offset) {
        Editable text = getEditableText();
        for (int i = offset - 1; i >= 0; i--) {
            if (text.charAt(i) == '\n') {
                return i + 1;
            }
        }
        return 0;
    }

    /** End of the paragraph holding offset: its line break, or the end of the text. */
    public int paragraphEnd(int offset) {
        Editable text = getEditableText();
        for (int i = offset; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                return i;
            }
        }
        return text.length();
    }

    /** The layout line that holds offset; needs a laid-out view. */
    public int lineOfOffset(int offset) {
        return getLayout().getLineForOffset(offset);
    }

    /**
     * The text as html. Html writes a paragraph's alignment only from paragraph spans, so each
     * alignment span that covers whole paragraphs is handed over as one.
     */
    public String getHtml() {
        android.text.SpannableStringBuilder text = new android.text.SpannableStringBuilder(getEditableText());
        for (android.text.style.AlignmentSpan span : text.getSpans(0, text.length(), android.text.style.AlignmentSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (end < text.length() && text.charAt(end) == '\n') {
                end++;
            }
            if ((start == 0 || text.charAt(start - 1) == '\n') && (end == text.length() || text.charAt(end - 1) == '\n')) {
                text.removeSpan(span);
                text.setSpan(span, start, end, android.text.Spanned.SPAN_PARAGRAPH);
            }
        }
        return Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
    }

    /**
     * Shows html; a fontListener that is an Html.TagHandler handles the custom tags. With
     * styleNow the stylers also style the whole loaded text.
     */
    public void setHtml(String html, Object fontListener, boolean styleNow) {
        Html.TagHandler tagHandler = fontListener instanceof Html.TagHandler ? (Html.TagHandler) fontListener : null;
        List<RichTextStyler> saved = new ArrayList<>(stylers);
        stylers.clear();
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, null, tagHandler));
        stylers.addAll(saved);
        if (styleNow) {
            for (RichTextStyler styler : stylers) {
                styler.applyStyle(0, length());
            }
        }
    }
}
