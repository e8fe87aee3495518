/*
 * Builds the list of selectable font sizes as strings once, at construction; the list then stays
 * fixed for the view model's lifetime.
 */
package com.rallevex.lovedays.brivavik.font_size;

import android.app.Application;

import com.rallevex.lovedays.ui.activity.BaseBrivaVikViewModel;

import app.drarinex.data.DaoHolderRef;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class FontSizeViewModel extends BaseBrivaVikViewModel {
    public final List<String> fontSizes;

    public FontSizeViewModel(final Application app, final DaoHolderRef repository) {
        super(app, repository);
        // IntRange is inclusive at both ends, so this yields "15" up to "40", 26 entries.
        final IntProgression range = new IntRange(15, 40);
        // IntRange is not a Collection, so the capacity hint falls back to 10 and the list grows
        // as entries are added.
        final ArrayList collectionSizeOrDefault = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        final IntIterator iterator = range.iterator();
        while (iterator.hasNext()) {
            collectionSizeOrDefault.add(String.valueOf(iterator.nextInt()));
        }
        this.fontSizes = collectionSizeOrDefault;
    }
}
