package unnamed;

/** A message to write to a file, with the options for the write. */
public final class ConfigBuilder2 {
    public final Object message;
    public ConfigBuilder[] configBuilders = new ConfigBuilder[0];

    public ConfigBuilder2(Object message) {
        this.message = message;
    }
}
