package app.media.preview;

/**
 * The fragment component as MediaPreviewImageFragment's injection sees it; it has nothing to inject by method.
 */
public interface MediaPreviewImageFragmentInjector {
}
