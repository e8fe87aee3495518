package app.binding;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members; it only joins the interfaces that SingletonComponentImpl inherits.
 */
public abstract class BaseComponent implements BottomSheetDraggableListener, BaseViewModel.Marker, SingletonComponent, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
