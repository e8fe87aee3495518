package lovingdaycallback;

/**
 * The fragment component as BrivaVikFragment's injection sees it; it has nothing to inject by method.
 */
public interface BrivaVikFragmentInjector {
}
