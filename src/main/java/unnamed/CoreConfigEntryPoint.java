package unnamed;

/** Entry point to the main graph's flag value holders. */
public interface CoreConfigEntryPoint {
    ValueHolder provideCoreConfig();

    ValueHolder provideStoreHandle();
}
