package banner;

/**
 * The activity component as MainActivity's injection sees it; it has nothing to inject by method.
 */
public interface MainComponent {
}
