package app.binding;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Declares no members; it only combines the two interfaces.
 */
public abstract class ViewModelFactoryComponent implements HiltViewModelFactory.a_2, r5.a_2 {
}
