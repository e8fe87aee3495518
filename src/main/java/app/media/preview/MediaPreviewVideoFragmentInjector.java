package app.media.preview;

/**
 * The fragment component as MediaPreviewVideoFragment's injection sees it; it has nothing to inject by method.
 */
public interface MediaPreviewVideoFragmentInjector {
}
