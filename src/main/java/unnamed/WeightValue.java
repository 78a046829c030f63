/*
 * Message with a float weight and an unused private int. Dispatch maps codes shifted down by one
 * to a constant initialised flag, message info, a new instance, a builder, the default or a cached
 * parser. The static block registers the default at class load.
 */
package unnamed;

public final class WeightValue extends GeneratedMessage implements DynamicMessage {
    public static final WeightValue defaultInstance;
    private static volatile MessageParser parser;
    private int bits;
    public float weight;

    private WeightValue() {
    }

    @Override
    public final Object dispatch(final int n, final Object o) {
        // n is reduced by one, so n of 7 reaches case 6 and returns the parser.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] p = {"", ""};
                return new RawMessageInfo(WeightValue.defaultInstance, "", p);
            }
            case 3: {
                return new WeightValue();
            }
            case 4: {
                // The casts only select the AllowlistConfigBuilder constructor overload.
                return new AllowlistConfigBuilder((char[])null, (byte[])null);
            }
            case 5: {
                return WeightValue.defaultInstance;
            }
            case 6: {
                MessageParser parser = WeightValue.parser;
                if (parser == null) {
                    // The lock is taken on the class object and the field is checked again, so
                    // racing callers get the same parser.
                    synchronized (WeightValue.class) {
                        parser = WeightValue.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(WeightValue.defaultInstance);
                            WeightValue.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // For n of 2 or any unlisted value, a NullPointerException is thrown.
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(WeightValue.class, defaultInstance = new WeightValue());
    }
}
