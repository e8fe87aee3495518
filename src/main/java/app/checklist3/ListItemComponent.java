package app.checklist3;

/**
 * The activity component as ListItemActivity's injection sees it; it has nothing to inject by method.
 */
public interface ListItemComponent {
}
