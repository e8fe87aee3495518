/*
 * Runs once as a coroutine body for the new-event screen. When the screen is not in editing mode,
 * it saves the event and then asks for the CAMERA permission, using the required-hint string as
 * the title and the photo-permission string as the message. `create` binds the captured activity
 * to a new continuation, and `invoke` builds that instance and runs `invokeSuspend` with Unit.
 * Nothing suspends, so the body finishes in a single step and returns Unit.
 */
package app.event;

import com.rallevex.lovedays.R;
import com.rallevex.lovedays.event.NewEventActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.coroutines.LambdaWithArity;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.permission.PermissionRequester;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionTask extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final NewEventActivity activity;

    public CameraPermissionTask(NewEventActivity newEventActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = newEventActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraPermissionTask(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraPermissionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any UI work happens.
        ResultKt.throwOnFailure(obj);
        NewEventActivity newEventActivity = this.activity;
        // In editing mode the task does nothing and only returns Unit: no save and no permission
        // prompt.
        if (!newEventActivity.isEditing()) {
            // The save runs before the prompt opens, so the event is stored whatever the user
            // answers.
            newEventActivity.saveEvent();
            PermissionRequester permissionRequester = new PermissionRequester();
            String string = newEventActivity.getString(R.string.hint_required);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = newEventActivity.getString(R.string.request_photo_permission);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // Only the CAMERA permission is requested. The NewEventCallback built with this
            // activity and the integer 4 receives the outcome.
            permissionRequester.requestFromActivity(newEventActivity, string, string2, new String[]{"android.permission.CAMERA"}, new NewEventCallback(newEventActivity, 4));
        }
        return Unit.INSTANCE;
    }
}
