package app.note.ui;

import app.coroutines.LambdaWithArity;
import app.drarinex.function.Function2;
import app.util3.CoroutineScope;
import base.Unit;
import com.rallevex.lovedays.note.NewNoteViewModel;
import continuation.Continuation;
import suspension.CoroutineSingletons;

/**
 * Coroutine body that removes the current note from the repository by id. It never suspends.
 */
public final class NewNoteSaveLambda extends LambdaWithArity implements Function2 {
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
        com.bumptech.glide.c_2.A(result);
        NewNoteViewModel newNoteViewModel = this.viewModel;
        // The id is read when this body runs, not when it is launched. The note at run time is the
        // one removed.
        newNoteViewModel.repository.remove(newNoteViewModel.getNote().id);
        return Unit.INSTANCE;
    }
}
