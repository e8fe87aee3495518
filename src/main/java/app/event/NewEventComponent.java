package app.event;

/**
 * The activity component as NewEventActivity's injection sees it; it has nothing to inject by method.
 */
public interface NewEventComponent {
}
