/*
 * Abstract type joining Hilt's view-model factories entry point with the generated-component
 * marker, with no members.
 */
package app.binding;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelFactoryComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
