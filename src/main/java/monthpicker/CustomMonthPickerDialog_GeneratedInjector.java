package monthpicker;

/**
 * The fragment component as CustomMonthPickerDialog's injection sees it; it has nothing to inject by method.
 */
public interface CustomMonthPickerDialog_GeneratedInjector {
}
