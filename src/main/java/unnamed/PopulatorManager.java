package unnamed;

/** The log tag of the PopulatorManager messages. */
public final class PopulatorManager {
    public static final LogTag logger = LogTag.forName("PopulatorManager");

    private PopulatorManager() {
    }
}
