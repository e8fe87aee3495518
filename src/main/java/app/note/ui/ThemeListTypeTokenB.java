/*
 * Empty subclass whose generic superclass records List<? extends ThemeModel> so that reflection
 * can read it.
 */
package app.note.ui;

import app.util.TypeToken;
import com.rallevex.lovedays.brivavik.model.ThemeModel;

import java.util.List;

public final class ThemeListTypeTokenB extends TypeToken<List<? extends ThemeModel>> {
}
