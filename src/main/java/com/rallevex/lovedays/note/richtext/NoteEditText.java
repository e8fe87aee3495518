package com.rallevex.lovedays.note.richtext;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;

import com.rallevex.richtext.wmview.WMEditText;

import java.io.File;

import oss.ComponentAdapter;

/**
 * A [WMEditText] that keeps a "fonts" folder in the app's external downloads directory.
 *
 * @see [WMEditText]
 */
public class NoteEditText extends WMEditText {
    /**
     * A [String] path to the note custom font folder.
     *
     */
    public final String fontDir;
    /**
     * Listener bound to this edit text.
     */
    public final ComponentAdapter fontListener;

    /**
     * Both constructors build the same "fonts" folder under external Downloads. fontDir is set
     * even when mkdirs fails.
     */
    public NoteEditText(Context context) {
        super(context);
        Context viewContext = this.getContext();
        // getExternalFilesDir returns null when external storage is unavailable. File(null,
        // "fonts") then gives the relative path "fonts".
        File dir = new File( viewContext.getExternalFilesDir( Environment.DIRECTORY_DOWNLOADS ), "fonts" );
        if ( !dir.exists() ) {
            dir.mkdirs();
        }

        this.fontDir = dir.getAbsolutePath();
        this.fontListener = new ComponentAdapter(this, 27);
    }

    public NoteEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Context viewContext = this.getContext();
        File dir = new File( viewContext.getExternalFilesDir( Environment.DIRECTORY_DOWNLOADS ), "fonts" );
        if ( !dir.exists() ) {
            dir.mkdirs();
        }

        this.fontDir = dir.getAbsolutePath();
        this.fontListener = new ComponentAdapter(this, 27);
    }
}
