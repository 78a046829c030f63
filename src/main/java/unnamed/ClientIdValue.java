package unnamed;

/** The client id a ClientConfig is built for. */
public final class ClientIdValue {
    public final String value;

    public ClientIdValue(String value) {
        this.value = value;
    }
}
