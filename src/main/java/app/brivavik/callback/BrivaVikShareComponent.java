package app.brivavik.callback;

/**
 * The activity component as BrivaVikShareActivity's injection sees it; it has nothing to inject by method.
 */
public interface BrivaVikShareComponent {
}
