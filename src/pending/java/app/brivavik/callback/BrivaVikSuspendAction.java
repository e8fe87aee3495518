package app.brivavik.callback;

import b6.d_2;

import c6.a_2;

import com.bumptech.glide.c_2;
import com.rallevex.lovedays.brivavik.BrivaVikBaseFragment;
import com.rallevex.lovedays.brivavik.BrivaVikViewModel;

import app.coroutines.h_2;

import app.drarinex.function.p_2;

import app.util3.w_2;

import y5.i_2;

/**
 * Coroutine body that stores state as the view model's pending action and posts a matching status.
 * create rebuilds it with the same fragment and state for each continuation.
 */
public final class BrivaVikSuspendAction extends h_2 implements p_2 {
    public final BrivaVikBaseFragment fragment;
    public final int state;

    public BrivaVikSuspendAction(BrivaVikBaseFragment brivaVikBaseFragment, int i, d_2 continuation) {
        super(2, continuation);
        this.fragment = brivaVikBaseFragment;
        this.state = i;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new BrivaVikSuspendAction(this.fragment, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BrivaVikSuspendAction) create((w_2) obj, (d_2) obj2)).invokeSuspend(i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        c_2.A(obj);
        BrivaVikViewModel viewModel = this.fragment.getViewModel();
        int i = this.state;
        viewModel.pendingAction = i;
        // States 26 and 28 post status 25, and 27 and 29 post 26. Any other state is stored in
        // pendingAction but posts no status.
        if (i == 26 || i == 28) {
            viewModel.postStatus(25);
        } else if (i == 27 || i == 29) {
            viewModel.postStatus(26);
        }
        return i_2.a;
    }
}
