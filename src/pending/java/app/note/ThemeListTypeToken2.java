package app.note;

import com.rallevex.lovedays.brivavik.model.ThemeModel;

import java.util.List;

import app.util.a_2;

/**
 * Captures the same type as ThemeListTypeToken, in a separate class.
 */
public final class ThemeListTypeToken2 extends a_2<List<? extends ThemeModel>> {
}
