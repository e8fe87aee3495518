package app.album.ui2;

import com.rallevex.lovedays.album.AlbumSelectViewModel;
import com.rallevex.lovedays.media.AlbumViewModel;
import com.rallevex.lovedays.ui.activity.BaseViewModel;

public final class ModelFlowCollector implements v6.h_2 {
    /**
     * 0 needs an AlbumSelectViewModel, 1 the media AlbumViewModel, and any other value the
     * ui.activity.album AlbumViewModel. A mismatched model throws ClassCastException on collect.
     */
    public final int index;
    public final v6.h_2 source;
    public final BaseViewModel model;

    public ModelFlowCollector(v6.h_2 source, BaseViewModel model, int index) {
        this.index = index;
        this.source = source;
        this.model = model;
    }

    @Override
    public final Object collect(v6.i_2 collector, b6.d_2 continuation) {
        y5.i_2 unit = y5.i_2.a;
        switch (index) {
            case 0:
                Object result = source.collect(new AlbumDataFlow(collector, (AlbumSelectViewModel) model, 0), continuation);
                c6.a_2 coroutineSingletons = c6.a_2.COROUTINE_SUSPENDED;
                // A suspension result from the source is passed through unchanged. Anything else
                // becomes y5.i_2.a.
                return result == coroutineSingletons ? result : unit;
            case 1:
                Object result2 = source.collect(new AlbumDataFlow(collector, (AlbumViewModel) model, 1), continuation);
                c6.a_2 coroutineSingletons2 = c6.a_2.COROUTINE_SUSPENDED;
                return result2 == coroutineSingletons2 ? result2 : unit;
            default:
                Object result3 = source.collect(new AlbumDataFlow(collector, (com.rallevex.lovedays.ui.activity.album.AlbumViewModel) model, 2), continuation);
                c6.a_2 coroutineSingletons3 = c6.a_2.COROUTINE_SUSPENDED;
                return result3 == coroutineSingletons3 ? result3 : unit;
        }
    }
}
