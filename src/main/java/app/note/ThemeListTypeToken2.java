/*
 * Records List<? extends ThemeModel> as the type argument of TypeToken.
 */
package app.note;

import com.rallevex.lovedays.brivavik.model.ThemeModel;

import java.util.List;

import app.util.TypeToken;

public final class ThemeListTypeToken2 extends TypeToken<List<? extends ThemeModel>> {
}
