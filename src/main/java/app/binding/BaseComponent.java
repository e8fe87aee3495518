/*
 * Abstract root type that gathers the entry points the application-wide component must offer: the
 * app's AppComponent and BaseViewModel.Marker, Hilt's retained-component builder and fragment
 * context flag; SingletonComponentImpl extends it.
 */
package app.binding;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseComponent implements AppComponent, BaseViewModel.Marker, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
}
