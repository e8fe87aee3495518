package events;

/**
 * The fragment component as EventFragment's injection sees it; it has nothing to inject by method.
 */
public interface EventFragmentInjector {
}
