package unnamed;

/** What the speech recognizer answers when it is set up: a status number and a message. */
public final class SodaResult {
    public final int statusCode;
    public final String message;

    public SodaResult(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }
}
