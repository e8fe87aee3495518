package com.rallevex.lovedays.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.rallevex.lovedays.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each binding layout inflates into the views its hand-held BindingImpl casts. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);

    private static String className(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return "com.rallevex.lovedays.databinding." + name + "BindingImpl";
    }

    @Test
    public void everyBuiltBindingMapsItsLayout() throws Exception {
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            Class<?> impl;
            try {
                impl = Class.forName(className(field.getName()));
            } catch (ClassNotFoundException e) {
                continue;
            }
            View root = LayoutInflater.from(context).inflate(field.getInt(null), new FrameLayout(context), false);
            assertEquals(field.getName(), "layout/" + field.getName() + "_0", root.getTag());
            Constructor<?> constructor = impl.getConstructor(View.class, DataBindingComponent.class);
            ViewDataBinding binding = (ViewDataBinding) constructor.newInstance(root, null);
            assertSame(root, binding.getRoot());
            bound++;
        }
        assertTrue("bindings found: " + bound, bound >= 30);
    }

    @Test
    public void mainScreenIdsKeepTheirValues() {
        assertEquals(0x7f0a04db, R.id.view_pager);
        assertEquals(0x7f0a0422, R.id.bottom_nav);
        assertEquals(0x7f0d009d, R.layout.item_event);
        assertEquals(0x7f0d009a, R.layout.item_checklist);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        ActivityMainBinding binding = new ActivityMainBindingImpl(root, null);
        assertNotNull(binding.viewPager);
        assertEquals(4, binding.bottomNav.getMenu().size());
        assertEquals(R.id.one, binding.bottomNav.getMenu().getItem(0).getItemId());
    }
}
