package app.note;

import com.rallevex.lovedays.brivavik.model.ThemeModel;

import java.util.List;

import app.util.a_2;

/**
 * Keeps List<? extends ThemeModel> as its generic superclass argument at runtime.
 */
public final class ThemeListTypeToken3 extends a_2<List<? extends ThemeModel>> {
}
