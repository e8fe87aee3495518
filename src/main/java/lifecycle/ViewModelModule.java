/*
 * Holds the set of view model keys and the component builder that view model factories are created
 * from.
 */
package lifecycle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import app.viewmodel.ViewModelBuilder;

import java.util.Set;

public final class ViewModelModule {

    public final Set viewModelKeys;
    public final ViewModelComponentBuilder defaultFactories;

    public ViewModelModule(Set viewModelKeys, ViewModelBuilder defaultFactories) {
        this.viewModelKeys = viewModelKeys;
        // The builder is stored in a field of the wider ViewModelComponentBuilder type, and
        // neither argument is null-checked.
        this.defaultFactories = defaultFactories;
    }

}
