package app.media.preview;

/**
 * The activity component as MediaPreviewBaseActivity's injection sees it; it has nothing to inject by method.
 */
public interface MediaPreviewComponent {
}
