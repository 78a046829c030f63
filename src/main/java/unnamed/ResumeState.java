package unnamed;

/** The inference request under the name the streaming session uses. */
public interface ResumeState extends EntryProvider {
}
