package unnamed;

/** The builder of a scaled-entries message; see GeneratedBuilder. */
public class ScaledEntriesBuilder extends DynamicMessageBuilder {
    public final ScaledEntriesBuilder addAllEntries(Iterable<?> entries) {
        return addAllTo("entries", entries);
    }
}
