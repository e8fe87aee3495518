package app.binding;

public final class SingletonComponentImpl extends BaseComponent {
    public final q5.a_2 applicationModule;
    public v5.a_2 databaseProvider;
    public v5.a_2 preferencesProvider;
    public final SingletonComponentImpl self;

    public SingletonComponentImpl(q5.a_2 applicationModule) {
        this.self = this;
        this.applicationModule = applicationModule;
        // self is assigned above, so the providers receive this rather than null.
        this.databaseProvider = s5.a_2.a(new SingletonValueProvider(this.self, 0));
        this.preferencesProvider = s5.a_2.a(new SingletonValueProvider(this.self, 1));
    }
}
