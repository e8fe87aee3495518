package lovingdaycallback;

/**
 * The fragment component as BrivaVikSettingFragment's injection sees it; it has nothing to inject by method.
 */
public interface BrivaVikSettingFragmentInjector {
}
