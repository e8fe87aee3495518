/*
 * Coroutine body that resets a font's download progress and notifies a callback. invoke builds a
 * fresh instance bound to the given continuation through create, then runs invokeSuspend on it at
 * once. The body never suspends, so invoke returns Unit directly. It sets the progress to -1.0 and
 * calls the callback with (false, false), the same two-Boolean shape FontScaleUpdate uses with
 * true first.
 */
package app.font2;

import app.coroutines.LambdaWithArity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.rallevex.lovedays.utils.font.Font;

import kotlin.Unit;

public final class FontResetContinuation extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final Font font;
    public final Function2 callback;

    public FontResetContinuation(Font font, Function2 callback, Continuation completion) {
        super(2, completion);
        this.font = font;
        this.callback = callback;
    }

    /**
     * Returns a copy carrying the same font and callback, tied to the new continuation; invoke
     * relies on this copy.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new FontResetContinuation(this.font, this.callback, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        FontResetContinuation fontResetContinuation = (FontResetContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fontResetContinuation.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the font or callback is
        // touched.
        kotlin.ResultKt.throwOnFailure(result);
        this.font.setDownloadProgress(-1.0f);
        Boolean false_ = Boolean.FALSE;
        this.callback.invoke(false_, false_);
        return Unit.INSTANCE;
    }

}
