package com.bumptech.glide;

import album.store.Album2;

import app.media.model.AlbumModel;

/**
 * The app's mappers between the Room album row and the album model the screens use.
 */
public final class d_2 {
    private d_2() {
    }

    /** Album row to AlbumModel, field for field; the model starts as not cached to disk. */
    public static AlbumModel A(Album2 album) {
        return new AlbumModel(album.name, album.describe, album.cover, album.coverId, album.createTime,
                album.modifyTime, album.imageCount, album.videoCount, album.deleted, album.id, false);
    }
}
