package unnamed;

/** Injects the activity an activity component is built for. */
public interface ActivityComponentInitializer {
    void initializeBuilder();
}
