package events;

/**
 * The fragment component as EventDetailFragment's injection sees it; it has nothing to inject by method.
 */
public interface EventDetailFragmentInjector {
}
