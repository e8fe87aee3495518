package app.album.ui2;

import java.util.ArrayList;

/**
 * Runs action with first and second, in that order. The lists are passed by reference, so changes
 * action makes to them are visible to every holder.
 */
public final class ListPairInvoker extends d6.h_2 implements k6.p_2 {
    public final k6.p_2 action;
    public final ArrayList first;
    public final ArrayList second;

    public ListPairInvoker(k6.p_2 action, ArrayList first, ArrayList second, b6.d_2 continuation) {
        super(2, continuation);
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final b6.d_2 create(Object value, b6.d_2 continuation) {
        ArrayList first = this.first;
        ArrayList second = this.second;
        return new ListPairInvoker(this.action, first, second, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ListPairInvoker invoker = (ListPairInvoker) create((s6.w_2) o, (b6.d_2) o1);
        y5.i_2 unit = y5.i_2.a;
        // The result of invokeSuspend, and so of action, is dropped. Callers always get y5.i_2.a.
        invoker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        c6.a_2 coroutineSingletons = c6.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.A(o);
        ArrayList list = this.first;
        ArrayList list2 = this.second;
        this.action.invoke(list, list2);
        return y5.i_2.a;
    }
}
