/*
 * Subclasses TypeToken with List<? extends ThemeModel> fixed as its argument.
 */
package app.note;

import com.rallevex.lovedays.brivavik.model.ThemeModel;

import java.util.List;

import app.util.TypeToken;

public final class ThemeListTypeToken3 extends TypeToken<List<? extends ThemeModel>> {
}
