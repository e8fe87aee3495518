package app.album.ui2;

import com.rallevex.lovedays.album.AlbumSelectViewModel;

/**
 * Ends a move on the view model, then notifies the caller through callback.
 */
public final class ResetAndInvoke extends d6.h_2 implements k6.p_2 {
    public final AlbumSelectViewModel model;
    public final k6.a_2 callback;

    public ResetAndInvoke(AlbumSelectViewModel model, k6.a_2 callback, b6.d_2 continuation) {
        super(2, continuation);
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final b6.d_2 create(Object value, b6.d_2 continuation) {
        return new ResetAndInvoke(this.model, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ResetAndInvoke reset = (ResetAndInvoke) create((s6.w_2) o, (b6.d_2) o1);
        y5.i_2 unit = y5.i_2.a;
        reset.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        c6.a_2 coroutineSingletons = c6.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.A(o);
        // Cleared before the callback runs, so the callback already sees isMoving as false. The
        // flag stays cleared even if the callback throws.
        this.model.isMoving = false;
        this.callback.invoke();
        return y5.i_2.a;
    }
}
