/*
 * Coroutine body that deletes the view model's current note from its repository by id. create
 * rebinds the captured view model to a new continuation, and invoke creates that instance and runs
 * it with Unit. The body has no suspension points, so it completes in the same call.
 */
package app.note.ui;

import kotlin.ResultKt;
import app.coroutines.LambdaWithArity;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.rallevex.lovedays.note.NewNoteViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NewNoteSaveLambda extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final NewNoteViewModel viewModel;

    public NewNoteSaveLambda(NewNoteViewModel newNoteViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = newNoteViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NewNoteSaveLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NewNoteSaveLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        NewNoteViewModel newNoteViewModel = this.viewModel;
        // getNote() is read when the coroutine runs, not when it was launched, so the id removed
        // is that of the note held at that moment.
        newNoteViewModel.repository.remove(newNoteViewModel.getNote().id);
        return Unit.INSTANCE;
    }
}
