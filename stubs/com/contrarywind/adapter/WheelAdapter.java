package com.contrarywind.adapter;

/**
 * Stand-in for Android-PickerView's wheel adapter (com.contrarywind:wheelview 4.1.0, not served
 * here): the items a WheelView shows.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
