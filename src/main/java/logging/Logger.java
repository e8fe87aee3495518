package logging;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The ad layer's debug log channels; each writes its message to the Android log. Callers check
 * {@link DebugFlags#logEnabled} first.
 */
public final class Logger implements Function1<Object, Unit> {
    public static final Logger info = new Logger(Log.INFO);
    public static final Logger error = new Logger(Log.ERROR);
    public static final Logger loadLogger = new Logger(Log.DEBUG);
    public static final Logger showLogger = new Logger(Log.DEBUG);
    /** Logs the id a new checklist row was inserted with (NewChecklistHandler). */
    public static final Logger checklistInserted = new Logger(Log.DEBUG);
    /** Mapping function over the events list of EventViewModel; it logs the list it is given. */
    public static final Function1 EVENT_LIST_MAPPER = new Logger(Log.DEBUG);

    private final int priority;

    private Logger(int priority) {
        this.priority = priority;
    }

    @Override
    public Unit invoke(Object msg) {
        Log.println(priority, "AdLog", String.valueOf(msg));
        return Unit.INSTANCE;
    }
}
