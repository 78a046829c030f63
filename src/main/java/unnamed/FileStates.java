package unnamed;

/** The state a shared file is marked with when its new state could not be written. */
public final class FileStates {
    public static final int DEFAULT_FILE_STATE = 0;

    private FileStates() {
    }
}
