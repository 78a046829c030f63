package unnamed;

/** Makes a message type's instances; fromDefaults gives the classifier built on the given defaults. */
public final class MessageFactory {
    public ClientClassifier fromDefaults(Defaults defaults) {
        return new ClientClassifier(defaults);
    }
}
