package mappers;

import com.rallevex.lovedays.checklist.model.DateSpan;

import kotlin.jvm.functions.Function1;

/**
 * Mapping functions of BaseBrivaVikViewModel: mapToText turns the loving-day card (DateSpan) into
 * the text it shows, its title; no card gives null.
 */
public final class Logger {
    public static final Function1<DateSpan, String> mapToText = span -> span != null ? span.title : null;

    private Logger() {
    }
}
