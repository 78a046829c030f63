package unnamed;

/** A classifier session, created once per client and then used for every classification. */
public interface Session {
    Object classify(ClientClassifier classifier);
}
