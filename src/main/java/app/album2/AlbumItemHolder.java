package app.album2;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import app.media.model.AlbumModel;

/**
 * Carries only the one album model it was built with.
 * As a Glide signature Key it equals another holder of an equal album, so a changed album (cover,
 * counts) gets a new cache entry.
 */
public final class AlbumItemHolder implements Key {
    public final AlbumModel item;

    public AlbumItemHolder(AlbumModel albumModel) {
        this.item = albumModel;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(String.valueOf(item).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AlbumItemHolder && java.util.Objects.equals(item, ((AlbumItemHolder) o).item);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(item);
    }
}
