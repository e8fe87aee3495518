/*
 * Suspend predicate over Album2 values. invoke stores the album as scope through create, and
 * invokeSuspend compares its id with the id of the AlbumModel the view model holds at that moment,
 * returning true when they differ.
 */
package app.album.ui2;

import album.store.Album2;
import app.media.model.AlbumModel;
import com.rallevex.lovedays.album.AlbumSelectViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Tells whether the given album differs from the one the view model currently holds.
public final class AlbumSelectChangeCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AlbumSelectViewModel model;

    public AlbumSelectChangeCheck(AlbumSelectViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // A fresh instance is built per call, so each scope belongs to one invocation only.
        AlbumSelectChangeCheck check = new AlbumSelectChangeCheck(model, continuation);
        check.scope = scope;
        return check;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((AlbumSelectChangeCheck) create((Album2) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);
        long id = ((Album2) this.scope).id;
        AlbumModel albumModel = this.model.album;
        // Example: ids 3 and 3 give false, and ids 4 and 3 give true. model.album is read on each
        // call, so a later change to it affects later results.
        return Boolean.valueOf(id != albumModel.id);
    }
}
