/*
 * Message with two int fields that the static block also defines as an extension of ProbeRequest.
 * Dispatch answers request codes with a constant initialised flag of 1, message info, a new
 * instance, a builder, the shared default, or a parser that is created once and cached in a
 * volatile field.
 */
package unnamed;

public final class ColorValue extends GeneratedMessage implements DynamicMessage {
    public static final ColorValue defaultInstance;
    private static volatile MessageParser parser;
    public static final ExtensionField descriptor;
    public int red;
    private int green;

    private ColorValue() {
    }

    @Override
    public final Object dispatch(int dispatchType, Object extraInfo) {
        switch (dispatchType - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Besides strings, the array carries MessageFieldNames.colorValueField, which goes
                // to RawMessageInfo together with the default instance.
                final Object[] p = {"", "", MessageFieldNames.colorValueField};
                return new RawMessageInfo(ColorValue.defaultInstance, "", p);
            }
            case 3: {
                return new ColorValue();
            }
            case 4: {
                // The null casts only choose which AllowlistConfigBuilder constructor overload
                // runs; no array is passed in.
                return new AllowlistConfigBuilder((float[][][])null, (byte[])null);
            }
            case 5: {
                return ColorValue.defaultInstance;
            }
            case 6: {
                // The first caller builds the parser under the class lock, and the second null
                // check stops a racing caller from replacing it.
                MessageParser parser = ColorValue.parser;
                if (parser == null) {
                    Class<ColorValue> lock = ColorValue.class;
                    synchronized (lock) {
                        parser = ColorValue.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(ColorValue.defaultInstance);
                            ColorValue.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
    
    static {
        GeneratedMessage.registerDefaultInstance(ColorValue.class, defaultInstance = new ColorValue());
        // Reads ColorValue.defaultInstance, assigned just above, and touching
        // ProbeRequest.defaultInstance runs that class's static setup first.
        descriptor = GeneratedMessage.newSingularExtension(ProbeRequest.defaultInstance, ColorValue.defaultInstance, ColorValue.defaultInstance, 462237659, MessageType.MESSAGE, ColorValue.class);
    }
}
