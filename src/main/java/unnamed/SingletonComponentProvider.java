package unnamed;

/** A singleton component that injects the application's own fields. */
public interface SingletonComponentProvider {
    void injectApplication(InjectedApplication application);
}
