/*
 * Runs as a coroutine body that shows a long toast with the checklist-or-item-done message and
 * then dismisses the dialog. A toast already held in the shared ToastHolder.current slot is
 * cancelled and replaced, so repeated calls never stack messages. invoke builds a fresh instance
 * and runs the body at once, so the toast and the dismissal happen on the thread that invokes it.
 */
package app.checklist3;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.coroutines.LambdaWithArity;
import kotlin.jvm.functions.Function2;
import app.toast.ToastHolder;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import com.rallevex.lovedays.R;
import com.rallevex.lovedays.checklist.CheckedInDialog;

public final class ToastCoroutine extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final CheckedInDialog dialog;

    public ToastCoroutine(CheckedInDialog checkedInDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = checkedInDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ToastCoroutine(this.dialog, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToastCoroutine coroutine = (ToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The message and the toast both use the dialog's context, so the dialog must still be
        // attached when this runs.
        Context requireContext = this.dialog.requireContext();
        String string = this.dialog.requireContext().getString(R.string.checklist_or_list_item_done);
        // Replace any toast still showing with a new long one
        Toast previous = ToastHolder.current;
        if (previous != null) {
            previous.cancel();
        }
        // The slot is cleared before the new toast is built, so it never keeps pointing at a
        // cancelled toast.
        ToastHolder.current = null;
        // 1 is Toast.LENGTH_LONG. The text is given at creation and set again.
        Toast toast = Toast.makeText(requireContext, string, 1);
        // The new toast is stored in the shared slot so the next caller can cancel it.
        ToastHolder.current = toast;
        if (toast != null) {
            toast.setText(string);
        }
        // The toast is read back from the slot and shown only if it is non-null.
        Toast shown = ToastHolder.current;
        if (shown != null) {
            shown.show();
        }
        // The dialog is dismissed after the toast is shown; the toast is attached to the context,
        // not the dialog, so it stays visible.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
