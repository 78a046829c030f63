/*
 * Wraps a Defaults value. create turns a Mapper into one by way of a mode-1 ModeFunction and a
 * FunctionWrapper, then builds the instance through FACTORY.
 */
package unnamed;

public final class ClientClassifier {
    public static final MessageFactory FACTORY = new MessageFactory();
    public final Defaults delegate;

    public ClientClassifier(Defaults defaults) {
        this.delegate = defaults;
    }

    public static final ClientClassifier create(Mapper mapper) {
        return FACTORY.fromDefaults(KotlinUtils.toDefaults(new FunctionWrapper(new ModeFunction(mapper, 1), 0)));
    }
}
