package unnamed;

/** The log tag of the PopulatorRefresher messages. */
public final class PopulatorRefresher {
    public static final LogTag LOGGER = LogTag.forName("PopulatorRefresher");

    private PopulatorRefresher() {
    }
}
