package app.album.ui2;

import album.store.Album2;
import com.rallevex.lovedays.album.AlbumSelectViewModel;

/**
 * Inserts the Album2 given at construction through the view model's repository. create reuses that
 * same instance, so each run inserts the same object, not a copy.
 */
public final class SelectionSaver extends d6.h_2 implements k6.p_2 {
    public final AlbumSelectViewModel model;
    public final Album2 state;

    public SelectionSaver(AlbumSelectViewModel model, Album2 state, b6.d_2 continuation) {
        super(2, continuation);
        this.model = model;
        this.state = state;
    }

    @Override
    public final b6.d_2 create(Object value, b6.d_2 continuation) {
        Album2 album = this.state;
        return new SelectionSaver(this.model, album, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        SelectionSaver saver = (SelectionSaver) create((s6.w_2) o, (b6.d_2) o1);
        y5.i_2 unit = y5.i_2.a;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        c6.a_2 coroutineSingletons = c6.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.A(o);
        Album2 album = this.state;
        this.model.repository.insertAlbum(album);
        return y5.i_2.a;
    }
}
