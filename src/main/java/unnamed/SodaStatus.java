package unnamed;

/** The status of a speech recognizer answer. Each value is its number plus one; 0 stands for no known value. */
public final class SodaStatus {
    public static final int SUCCESS = 1;

    private SodaStatus() {
    }

    public static int fromValue(int value) {
        return value == 0 ? SUCCESS : 0;
    }

    public static String nameOf(int status) {
        return status == SUCCESS ? "SUCCESS" : Integer.toString(status - 1);
    }
}
