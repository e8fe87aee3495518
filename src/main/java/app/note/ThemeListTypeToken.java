/*
 * Fixes List<? extends ThemeModel> as TypeToken's type argument, kept in the class signature.
 */
package app.note;

import com.rallevex.lovedays.brivavik.model.ThemeModel;

import java.util.List;

import app.util.TypeToken;

public final class ThemeListTypeToken extends TypeToken<List<? extends ThemeModel>> {
}
