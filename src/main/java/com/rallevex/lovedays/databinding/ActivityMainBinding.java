/*
 * Holds the root ConstraintLayout, a ViewPager2 and a BottomNavigationView of the main layout. The
 * 0 passed to super means the layout observes no fields and binds no variables.
 */
package com.rallevex.lovedays.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNav;
    public final ConstraintLayout rootLayout;
    public final ViewPager2 viewPager;

    /**
     * The subclass passes the views by position in this parameter order.
     */
    public ActivityMainBinding(Object bindingComponent, View root, ConstraintLayout rootLayout2, BottomNavigationView bottomNav2, ViewPager2 viewPager2) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout2;
        this.bottomNav = bottomNav2;
        this.viewPager = viewPager2;
    }
}
