package unnamed;

/** The builder of a complex event message; see GeneratedBuilder. */
public class ComplexEventMessageBuilder extends DynamicMessageBuilder {
    public final ComplexEventMessageBuilder addFileIndex(Object index) {
        return addTo("fileIndices", index);
    }
}
