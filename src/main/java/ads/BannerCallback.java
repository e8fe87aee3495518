package ads;

import android.view.View;

import com.rallevex.lovedays.ui.fragment.BaseFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Block of BaseFragment.launchBannerFlow, run once the fragment is started: the page's callback
 * takes the banner already loaded for the page (BaseFragment.shownBanner), if there is one; a banner
 * that loads later reaches the page through BaseFragment.onBannerShown. It never suspends.
 */
public final class BannerCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final BaseFragment fragment;
    public final Function1 callback;

    public BannerCallback(View view, BaseFragment fragment, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BannerCallback(this.view, this.fragment, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerCallback) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only a banner the provider has handed to the page goes to the page's block; without one
        // the page keeps its layout (its list has no ad item).
        View banner = this.fragment.shownBanner;
        if (banner != null && this.fragment.getActivity() != null && this.callback != null) {
            this.callback.invoke(banner);
        }
        return Unit.INSTANCE;
    }
}
