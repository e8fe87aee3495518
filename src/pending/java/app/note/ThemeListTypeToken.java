package app.note;

import com.rallevex.lovedays.brivavik.model.ThemeModel;

import java.util.List;

import app.util.a_2;

/**
 * Subclassing keeps List<? extends ThemeModel> readable at runtime through getGenericSuperclass.
 */
public final class ThemeListTypeToken extends a_2<List<? extends ThemeModel>> {
}
