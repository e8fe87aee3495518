package app.event;

/**
 * The activity component as EventListActivity's injection sees it; it has nothing to inject by method.
 */
public interface EventListComponent {
}
