package app.event;

/**
 * The activity component as EventShareActivity's injection sees it; it has nothing to inject by method.
 */
public interface EventShareComponent {
}
