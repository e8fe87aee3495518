/*
 * Hilt base for the image preview fragment that gives it a component-aware context.
 * initContextWrapper builds the wrapper once, when getContext or either onAttach overload first
 * needs it. getContext hands the wrapper out, and onGetLayoutInflater clones inflaters with a Hilt
 * context. The injected flag lets both onAttach overloads run the injection step only once, and
 * generatedComponent lazily creates a single FragmentComponentManager.
 */
package com.rallevex.lovedays.media.preview;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.media.preview.MediaPreviewImageFragmentInjector;

import com.rallevex.lovedays.ui.fragment.BaseFragment;

public abstract class Hilt_MediaPreviewImageFragment extends BaseFragment implements GeneratedComponentManager {
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public ContextWrapper contextWrapper;
   public boolean disableGetContext;
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   /**
    * Returns null while the fragment is detached, unless the flag read from the context disables
    * that fix; otherwise it returns the Hilt wrapper, creating it if needed.
    */
   @Override
   public final Context getContext() {
      Context context;
      if (super.getContext() == null && !this.disableGetContext) {
         context = null;
      } else {
         this.initContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Only the first call does anything: later calls keep the first wrapper and flag, so both
    * depend on the context present at that first call.
    */
   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      // The injected flag keeps the injection step to a single run even though both onAttach
      // overloads can fire; here the component is only cast to the injector type and null-checked
      // through getClass.
      if (!this.injected) {
         this.injected = true;
         MediaPreviewImageFragmentInjector injector = (MediaPreviewImageFragmentInjector) this.generatedComponent();
         MediaPreviewImageFragment fragment = (MediaPreviewImageFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity = false;
      // Passes when no wrapper exists yet or when the wrapper's activity is this one. A wrapper
      // from another activity means the fragment was retained, and checkState then throws
      // IllegalStateException.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         MediaPreviewImageFragmentInjector injector = (MediaPreviewImageFragmentInjector) this.generatedComponent();
         MediaPreviewImageFragment fragment = (MediaPreviewImageFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      // Cloning the inflater into a wrapper gives views inflated by this fragment the Hilt context
      // instead of the plain one.
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
