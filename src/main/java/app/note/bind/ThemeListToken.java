/*
 * Fixes TypeToken's type argument to a list of ThemeModel, so the parameterized type is kept in
 * this class's generic superclass.
 */
package app.note.bind;

import com.rallevex.lovedays.brivavik.model.ThemeModel;

import java.util.List;

import app.util.TypeToken;

public final class ThemeListToken extends TypeToken<List<? extends ThemeModel>> {
    public ThemeListToken() {
        super();
    }
}
