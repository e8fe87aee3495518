/*
 * Fragment-level component built by ViewModelComponentImpl for each fragment of an activity. Its
 * one overridden method forwards to the activity component, so fragments resolve Hilt view models
 * from the same 24 keys and the same retained providers as their host activity.
 */
package app.binding;

import albumui.AlbumFragmentInjector;
import app.media.preview.MediaPreviewImageFragmentInjector;
import app.media.preview.MediaPreviewVideoFragmentInjector;
import checklistsupport.AlbumFragmentCallback;
import checklistsupport.CheckedInDialogEntryPoint;
import events.EventDetailFragmentInjector;
import events.EventFragmentInjector;
import lovingdaycallback.BrivaVikFragmentInjector;
import lovingdaycallback.BrivaVikSettingFragmentInjector;
import monthpicker.CustomMonthPickerDialog_GeneratedInjector;
import notes.NoteFragmentGeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Keeps only the activity component it was built from; that component exposes the singleton and
 * retained components and the view-model factory.
 */
public final class FragmentComponentImpl implements BrivaVikFragmentInjector, BrivaVikSettingFragmentInjector, CheckedInDialogEntryPoint, AlbumFragmentCallback, AlbumFragmentInjector, EventDetailFragmentInjector, EventFragmentInjector, MediaPreviewVideoFragmentInjector, MediaPreviewImageFragmentInjector, NoteFragmentGeneratedInjector, CustomMonthPickerDialog_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    /**
     * Set once in the constructor; the fragment passed to the builder is not kept.
     */
    public final ViewModelComponentImpl viewModelComponent;

    public FragmentComponentImpl(ViewModelComponentImpl viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call yields a fresh factory-factory, because the activity component creates a new
        // key set and ViewModelBuilder every time.
        return this.viewModelComponent.getHiltInternalFactoryFactory();
    }
}
