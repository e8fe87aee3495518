package app.album.ui2;

import album.store.Album2;
import app.media.model.AlbumModel;
import com.rallevex.lovedays.album.AlbumSelectViewModel;

// Tells whether the given album differs from the one the view model currently holds.
public final class AlbumSelectChangeCheck extends d6.h_2 implements k6.p_2 {
    /**
     * Holds the Album2 passed to invoke. create stores it on a fresh instance, so separate calls
     * never share it.
     */
    public Object scope;
    public final AlbumSelectViewModel model;

    public AlbumSelectChangeCheck(AlbumSelectViewModel model, b6.d_2 continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final b6.d_2 create(Object scope, b6.d_2 continuation) {
        AlbumSelectChangeCheck check = new AlbumSelectChangeCheck(model, continuation);
        check.scope = scope;
        return check;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((AlbumSelectChangeCheck) create((Album2) o, (b6.d_2) o1)).invokeSuspend(y5.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        c6.a_2 coroutineSingletons = c6.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.A(o);
        // Compares ids only. model.album is read at call time, so replacing the held album changes
        // later results. A null model.album throws NullPointerException.
        long id = ((Album2) this.scope).id;
        AlbumModel albumModel = this.model.album;
        return Boolean.valueOf(id != albumModel.id);
    }
}
