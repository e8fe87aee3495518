package defaults;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Builds, on first use, the coroutine scope of the media crop screen (ImageCropActivity.lazyValue)
 * in which the second crop is saved; like the love-day crop screen's scope it runs on the main
 * dispatcher.
 */
public final class ValueInitializer implements Function0<CoroutineScope> {
    public static final ValueInitializer INSTANCE = new ValueInitializer();

    @Override
    public CoroutineScope invoke() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }
}
