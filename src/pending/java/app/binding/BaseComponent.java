package app.binding;

import com.rallevex.lovedays.ui.activity.BaseViewModel;

/**
 * Declares no members; it only joins the interfaces that SingletonComponentImpl inherits.
 */
public abstract class BaseComponent implements BottomSheetDraggableListener, BaseViewModel.Marker, n5.a_2, dagger.hilt.android.internal.managers.d_2, r5.a_2 {
}
