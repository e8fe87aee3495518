package app.album2;

import app.binding.ItemBinding;

import app.media.model.AlbumModel;

/**
 * Carries only the one album model it was built with.
 */
public final class AlbumItemHolder implements ItemBinding {
    public final AlbumModel item;

    public AlbumItemHolder(AlbumModel albumModel) {
        this.item = albumModel;
    }
}
