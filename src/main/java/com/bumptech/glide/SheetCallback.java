package com.bumptech.glide;

import album.store.Album2;

import app.media.model.AlbumModel;

import androidx.fragment.app.DialogFragment;

import com.rallevex.lovedays.ui.dialog.UnscollBottomDialog;

/**
 * The app's mappers between the Room album row and the album model the screens use, merged by R8
 * into the callback base of the theme, font-size and typeface bottom sheets (ThemeDialog,
 * FontSizeDialog, TypeFaceDialog): subclasses such as BrivaVikCustomizeListener and
 * BackgroundPickerCallback receive the sheet's events.
 */
public abstract class SheetCallback {
    public SheetCallback() {
    }

    /** The sheet was cancelled; the selection it was opened with (uri, name, colour) is passed back. */
    public abstract void onCancel(DialogFragment dialog, String uri, String name, int color);

    /** The confirm button; returns true when the sheet may close. */
    public abstract boolean onConfirm(UnscollBottomDialog dialog);

    /** The sheet was dismissed. */
    public abstract void onDismiss();

    /** A background image was picked (its uri). */
    public abstract void onImagePicked(String uri);

    /** The sheet's visible height in pixels, so the page can make room for it. */
    public abstract void onHeightChanged(int height);

    /** A typeface was picked (TypeFaceDialog). */
    public void onTypefacePicked(int fontId) {
    }

    /** A font size was picked (FontSizeDialog). */
    public void onFontSizePicked(int fontSize) {
    }

    /** A tab was selected: 0 the images, otherwise the colours. */
    public void onTabSelected(int tab) {
    }

    /** A font colour was picked. */
    public void onFontColorPicked(int color) {
    }

    /** A typeface was applied. */
    public void onTypefaceApplied(int style) {
    }

    /** A font size was applied. */
    public void onFontSizeApplied(int format) {
    }

    /** Album row to AlbumModel, field for field; the model starts as not cached to disk. */
    public static AlbumModel toAlbumModel(Album2 album) {
        return new AlbumModel(album.name, album.describe, album.cover, album.coverId, album.createTime,
                album.modifyTime, album.imageCount, album.videoCount, album.deleted, album.id, false);
    }
}
