package unnamed;

/** The base model switch manager's callbacks, which need no inputs. */
public final class TaskSingletonFactory {
    public static final Provider INSTANCE = FeatureMapper::new;

    private TaskSingletonFactory() {
    }
}
