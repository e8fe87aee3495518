package lifecycle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Objects;

import app.binding.ActivityComponentImpl;
import app.binding.FragmentComponentImpl;

/**
 * 用于创建一个生成ViewModels的工厂的Helper类。
 *
 */
public abstract class HiltViewModelFactories {

    /**
     * The entry point lookup runs before the null check, so it happens even when delegateFactory
     * is null. A null delegate then ends in NullPointerException.
     */
    public static HiltViewModelFactory createActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        ViewModelModule viewModelModule =
                ((ActivityComponentImpl) (ActivityEntryPoint) f_2.n(activity, ActivityEntryPoint.class)).viewModelFactory();
        delegateFactory = Objects.requireNonNull(delegateFactory);
        return new HiltViewModelFactory(
                viewModelModule.viewModelKeys,
                delegateFactory,
                viewModelModule.defaultFactories);
    }

    public static HiltViewModelFactory createFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        // A fragment takes the view model module of its activity component. Fragment factories and
        // activity factories therefore get the same keys and defaults.
        ViewModelModule viewModelModule =
                ((FragmentComponentImpl) (FragmentEntryPoint) f_2.n(fragment, FragmentEntryPoint.class))
                        .activityComponent.viewModelFactory();
        delegateFactory = Objects.requireNonNull(delegateFactory);
        return new HiltViewModelFactory(
                viewModelModule.viewModelKeys,
                delegateFactory,
                viewModelModule.defaultFactories);
    }
}
