package app.brivavik.fontsize;

/**
 * The activity component as the font_size ImageCropActivity's injection sees it; it has nothing to inject by method.
 */
public interface ImageCropComponent {
}
