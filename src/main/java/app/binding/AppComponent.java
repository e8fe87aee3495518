package app.binding;

/**
 * The singleton component as the application's injection sees it; App has no injected members.
 */
public interface AppComponent {
}
