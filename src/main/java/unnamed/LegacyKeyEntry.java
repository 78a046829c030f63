package unnamed;

/** A key of a type no parser is registered for, kept as its serialization. */
public final class LegacyKeyEntry extends MddUtil {
    public final KeyEntry serialization;

    public LegacyKeyEntry(KeyEntry serialization) {
        this.serialization = serialization;
    }
}
