/*
 * Builds a HiltViewModelFactory for an activity or a fragment. Each method looks up the Hilt entry
 * point for its host, casts it to this app's component class and takes the ViewModelModule it
 * provides. It then wraps the given delegate with that module's keys and builder.
 */
package lifecycle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Objects;

import app.binding.ViewModelComponentImpl;
import app.binding.FragmentComponentImpl;

/**
 * 用于创建一个生成ViewModels的工厂的Helper类。
 *
 */
public abstract class HiltViewModelFactories {

    public static HiltViewModelFactory createActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        // The double cast throws ClassCastException if the entry point is not a
        // ViewModelComponentImpl. On the activity path, the entry point itself supplies the
        // module.
        ViewModelModule viewModelModule =
                ((ViewModelComponentImpl) (ActivityEntryPoint) EntryPoints.get(activity, ActivityEntryPoint.class)).viewModelFactory();
        // The null check comes after the entry-point lookup, so a null delegate throws
        // NullPointerException only once that lookup has succeeded.
        delegateFactory = Objects.requireNonNull(delegateFactory);
        return new HiltViewModelFactory(
                viewModelModule.viewModelKeys,
                delegateFactory,
                viewModelModule.defaultFactories);
    }

    public static HiltViewModelFactory createFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        // On the fragment path, the entry point must be a FragmentComponentImpl, and the module
        // comes from its viewModelComponent field.
        ViewModelModule viewModelModule =
                ((FragmentComponentImpl) (FragmentEntryPoint) EntryPoints.get(fragment, FragmentEntryPoint.class))
                        .viewModelComponent.viewModelFactory();
        delegateFactory = Objects.requireNonNull(delegateFactory);
        return new HiltViewModelFactory(
                viewModelModule.viewModelKeys,
                delegateFactory,
                viewModelModule.defaultFactories);
    }
}
