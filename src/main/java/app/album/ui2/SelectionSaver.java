/*
 * Coroutine body that saves one Album2 through the view model's repository with insertAlbum, then
 * returns Unit.
 */
package app.album.ui2;

import album.store.Album2;
import com.rallevex.lovedays.album.AlbumSelectViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SelectionSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumSelectViewModel model;
    public final Album2 state;

    public SelectionSaver(AlbumSelectViewModel model, Album2 state, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, and the copy carries the same model and album captured at
        // construction, so every run inserts that same album.
        Album2 album = this.state;
        return new SelectionSaver(this.model, album, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // invoke discards invokeSuspend's result and returns Unit. An exception from insertAlbum
        // reaches the caller unchanged.
        SelectionSaver saver = (SelectionSaver) create(o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        Album2 album = this.state;
        this.model.repository.insertAlbum(album);
        return Unit.INSTANCE;
    }
}
