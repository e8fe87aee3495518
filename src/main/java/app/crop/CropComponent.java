package app.crop;

/**
 * The activity component as the media.crop ImageCropActivity's injection sees it; it has nothing to inject by method.
 */
public interface CropComponent {
}
