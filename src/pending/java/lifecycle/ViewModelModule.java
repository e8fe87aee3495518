package lifecycle;

import builders.ViewModelComponentBuilder;
import collect.KeySet;
import componentbuilder.ViewModelComponentBuilderImpl;

import java.util.Set;

/**
 * Pairs the view model key set with the default factories. HiltViewModelFactories passes both to
 * each HiltViewModelFactory.
 */
public final class ViewModelModule {

    public final Set viewModelKeys;
    public final ViewModelComponentBuilder defaultFactories;

    public ViewModelModule(KeySet viewModelKeys, ViewModelComponentBuilderImpl defaultFactories) {
        this.viewModelKeys = viewModelKeys;
        this.defaultFactories = defaultFactories;
    }

}
