package com.rallevex.lovedays.brivavik.font_size;

import android.app.Application;

import com.rallevex.lovedays.ui.activity.BaseBrivaVikViewModel;

import app.drarinex.data.DaoHolderRef;

import java.util.ArrayList;

import o6.b_2;
import o6.c_2;
import o6.d_2;

import z5.l_2;

public final class FontSizeViewModel extends BaseBrivaVikViewModel {
    public FontSizeViewModel(final Application app, final DaoHolderRef repository) {
        super(app, repository);
        // Each value the iterator yields is added as its decimal text, so an int 15 becomes "15".
        final b_2 range = new d_2(15, 40);
        final ArrayList collectionSizeOrDefault = new ArrayList(l_2.U(range));
        final c_2 iterator = range.iterator();
        while (iterator.d) {
            collectionSizeOrDefault.add(String.valueOf(iterator.nextInt()));
        }
    }
}
