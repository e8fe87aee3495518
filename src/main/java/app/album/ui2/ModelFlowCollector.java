/*
 * A Flow that routes a source flow through an AlbumDataFlow bound to one view model. collect wraps
 * the downstream collector, the model and the index in an AlbumDataFlow and collects the source
 * into it, so every value passes through that wrapper before it reaches the caller.
 */
package app.album.ui2;

import com.rallevex.lovedays.album.AlbumSelectViewModel;
import com.rallevex.lovedays.media.AlbumViewModel;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ModelFlowCollector implements Flow<Object> {
    /**
     * 0 pairs with AlbumSelectViewModel, 1 with the media package's AlbumViewModel, and any other
     * value with the ui.activity.album AlbumViewModel. The model is cast to match, so a mismatch
     * throws ClassCastException when collect is called, not at construction.
     */
    public final int index;
    public final Flow<Object> source;
    public final BaseViewModel model;

    public ModelFlowCollector(Flow<Object> source, BaseViewModel model, int index) {
        this.index = index;
        this.source = source;
        this.model = model;
    }

    @Override
    public final Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                Object result = source.collect(new AlbumDataFlow((FlowCollector<Object>) collector, (AlbumSelectViewModel) model, 0), continuation);
                Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // A suspension result from the source is passed through unchanged. Anything else
                // becomes Unit.
                return result == coroutineSingletons ? result : unit;
            case 1:
                Object result2 = source.collect(new AlbumDataFlow((FlowCollector<Object>) collector, (AlbumViewModel) model, 1), continuation);
                Object coroutineSingletons2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                return result2 == coroutineSingletons2 ? result2 : unit;
            default:
                Object result3 = source.collect(new AlbumDataFlow((FlowCollector<Object>) collector, (com.rallevex.lovedays.ui.activity.album.AlbumViewModel) model, 2), continuation);
                Object coroutineSingletons3 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                return result3 == coroutineSingletons3 ? result3 : unit;
        }
    }
}
