package unnamed;

/** The Astroboy session of the platform path; the sources hold only its logger. */
final class ProcessingSession {
    static final LogTag LOGGER = LogTag.forName("ProcessingSession");

    private ProcessingSession() {
    }
}
