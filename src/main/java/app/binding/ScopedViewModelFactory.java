/*
 * Builds twenty-four view model creators when constructed and hands them out as a map from view
 * model key to provider. Every creator receives the same singleton and activity-retained
 * components and this factory; the creators differ only by their index, 0 to 23.
 * getHiltViewModelMap pairs creator i with key i of ViewModelComponentImpl.viewModelKeys. So the
 * index order in the constructor, the order of the array in that method and the order of the keys
 * must all agree.
 */
package app.binding;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ScopedViewModelFactory extends ViewModelFactoryComponent implements ViewModelComponent {
    public final SingletonComponentImpl singletonComponent;
    /**
     * Stored as given, with no null check, like the singleton component above.
     */
    public final SavedStateHandle savedStateHandle;
    // One creator per view model binding, numbered 0 to 23
    public ViewModelCreator firstViewModelCreator, secondViewModelCreator, thirdViewModelCreator,
    fourthViewModelCreator, fifthViewModelCreator, sixthViewModelCreator, seventhViewModelCreator,
    eighthViewModelCreator, ninthViewModelCreator, tenthViewModelCreator, eleventhViewModelCreator,
    twelfthViewModelCreator, thirteenthViewModelCreator, fourteenthViewModelCreator, fifteenthViewModelCreator,
    sixteenthViewModelCreator, seventeenthViewModelCreator, eighteenthViewModelCreator,
    nineteenthViewModelCreator, twentiethViewModelCreator, twentyFirstViewModelCreator,
    twentySecondViewModelCreator, twentyThirdViewModelCreator, twentyFourthViewModelCreator;

    public ScopedViewModelFactory(SingletonComponentImpl singletonComponent,
                                  ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle handle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = handle;

        // This factory is passed in while its constructor is still running. When this creator is
        // built, the two component fields above are set, but every creator field assigned after
        // this line is still null.
        this.firstViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 0);
        this.secondViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 1);
        this.thirdViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 2);
        this.fourthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 3);
        this.fifthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 4);
        this.sixthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 5);
        this.seventhViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 6);
        this.eighthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 7);
        this.ninthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 8);
        this.tenthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 9);
        this.eleventhViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 10);
        this.twelfthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 11);
        this.thirteenthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 12);
        this.fourteenthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 13);
        this.fifteenthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 14);
        this.sixteenthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 15);
        this.seventeenthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 16);
        this.eighteenthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 17);
        this.nineteenthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 18);
        this.twentiethViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 19);
        this.twentyFirstViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 20);
        this.twentySecondViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 21);
        this.twentyThirdViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 22);
        // Index 23 is the last. Adding a view model takes a new field, a constructor line with
        // index 24, an entry at the end of the array in getHiltViewModelMap, and a key at position
        // 24.
        this.twentyFourthViewModelCreator = new ViewModelCreator(singletonComponent, activityRetainedComponent, this, 23);
    }

    /**
     * Key i of ViewModelComponentImpl.viewModelKeys is built by creator i.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Written in field order, so array position i holds the creator built with index i in the
        // constructor.
        ViewModelCreator[] creators = {firstViewModelCreator, secondViewModelCreator, thirdViewModelCreator,
                fourthViewModelCreator, fifthViewModelCreator, sixthViewModelCreator, seventhViewModelCreator,
                eighthViewModelCreator, ninthViewModelCreator, tenthViewModelCreator, eleventhViewModelCreator,
                twelfthViewModelCreator, thirteenthViewModelCreator, fourteenthViewModelCreator, fifteenthViewModelCreator,
                sixteenthViewModelCreator, seventeenthViewModelCreator, eighteenthViewModelCreator,
                nineteenthViewModelCreator, twentiethViewModelCreator, twentyFirstViewModelCreator,
                twentySecondViewModelCreator, twentyThirdViewModelCreator, twentyFourthViewModelCreator};
        // The loop is bounded by the 24 creators, not by keys. A keys array shorter than 24 throws
        // ArrayIndexOutOfBoundsException, and keys past index 23 are left out. A key that is not a
        // String throws ClassCastException.
        Object[] keys = ViewModelComponentImpl.viewModelKeys();
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        for (int i = 0; i < creators.length; i++) {
            // The cast to raw Provider is checked at run time. If two keys are equal, the later
            // creator replaces the earlier one and the map holds fewer than 24 entries.
            map.put((String) keys[i], (Provider) creators[i]);
        }
        // A new HashMap is built on each call, so callers may change it freely, while the creators
        // inside are the same instances every time.
        return map;
    }
}
