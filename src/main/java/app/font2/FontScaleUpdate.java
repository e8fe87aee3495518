/*
 * Coroutine body that records a font's download progress and reports it to a callback. invoke
 * creates a fresh instance for the given continuation through create and runs invokeSuspend
 * immediately, without suspending. When progress exceeds 1.0, the font's pendingFonts entry is
 * removed and shouldDownload is cleared, so FontManager.isAvailable can then succeed if the file
 * size matches. The callback always gets true first; its second argument is true only when this
 * font equals the manager's currentFont and progress exceeds 1.0.
 */
package app.font2;

import app.coroutines.LambdaWithArity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.rallevex.lovedays.utils.font.Font;

import java.util.HashMap;

import kotlin.Unit;

public final class FontScaleUpdate extends LambdaWithArity implements Function2<Object, Object, Object> {
    public final Font font;
    public final float fontScale;
    public final FontManager fontManager;
    public final Function2 callback;

    public FontScaleUpdate(Font font, float f, FontManager fontManager, Function2 function2, Continuation continuation) {
        super(2, continuation);
        this.font = font;
        this.fontScale = f;
        this.fontManager = fontManager;
        this.callback = function2;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        Function2 function2 = this.callback;
        FontManager fontManager = this.fontManager;
        return new FontScaleUpdate(this.font, this.fontScale, fontManager, function2, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        FontScaleUpdate fontScaleUpdate = (FontScaleUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fontScaleUpdate.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before the progress is written.
        kotlin.ResultKt.throwOnFailure(result);
        Font font = this.font;
        float f = this.fontScale;
        font.setDownloadProgress(f);
        FontManager fontManager = this.fontManager;
        boolean z = false;
        // The test is strict: progress exactly 1.0 leaves the pending entry and the download flag
        // as they are, while 1.01 removes and clears them.
        if (f > 1.0f) {
            HashMap hashMap = fontManager.pendingFonts;
            int i = font.getId();
            // The id is boxed to Integer so the removal matches the key type
            // FontManager.isAvailable looks up.
            Integer valueOf = new Integer(i);
            hashMap.remove(valueOf);
            font.setShouldDownload(false);
        }

        Boolean true_ = Boolean.TRUE;
        Boolean valueOf;

        // Intrinsics.areEqual is null-safe, so a null currentFont yields false here instead of
        // throwing.
        if (Intrinsics.areEqual(font, fontManager.currentFont) && f > 1.0f) {
            z = true;
        }
        valueOf = Boolean.valueOf(z);
        this.callback.invoke(true_, valueOf);
        return Unit.INSTANCE;
    }

}
