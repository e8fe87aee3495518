package app.note.bind;

import com.rallevex.lovedays.brivavik.model.ThemeModel;

import java.util.List;

import reflect.GenericTypeToken;

/**
 * Concrete subclass, so the List of ThemeModel type argument stays recorded in the class
 * signature.
 */
public final class ThemeListToken extends GenericTypeToken<List<? extends ThemeModel>> {
    public ThemeListToken() {
        super();
    }
}
