package androidx.databinding;

/**
 * The per-app component interface that the data-binding compiler normally generates.
 * The app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
