package app.setting;

/**
 * The activity component as SettingActivity's injection sees it; it has nothing to inject by method.
 */
public interface SettingComponent {
}
