package app.splash;

/**
 * The activity component as SplashActivity's injection sees it; it has nothing to inject by method.
 */
public interface SplashComponent {
}
