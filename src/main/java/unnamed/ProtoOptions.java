/*
 * Holds audio capture options (sample format, sample rate and channel count) as a message
 * registered with its shared default instance. The two static setters fill in the speech defaults
 * of 16 kHz mono and mark each field present in bitField.
 */
package unnamed;

public final class ProtoOptions extends esp {
    public static final ProtoOptions DEFAULT_INSTANCE = new ProtoOptions();
    /**
     * Same object as DEFAULT_INSTANCE under a second name.
     */
    public static final ProtoOptions defaultInstance = DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int bitField;
    public int sampleFormat;
    public int sampleRate;
    public int channelCount;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoOptions.class, DEFAULT_INSTANCE);
    }

    private ProtoOptions() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoOptions();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation reads the volatile field without the lock, then re-reads
                // it under the class lock, so only one parser is ever made and published.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (ProtoOptions.class) {
                        result = parser;
                        if (result == null) {
                            parser = result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }

    /** Speech is captured at 16 kHz. */
    public static void setDefaultSampleRate(ProtoOptions options) {
        // Bit 2 goes with sampleRate, and bit 4 goes with channelCount.
        options.bitField |= 2;
        options.sampleRate = 16000;
    }

    /** Speech is captured in mono. */
    public static void setDefaultChannelCount(ProtoOptions options) {
        options.bitField |= 4;
        options.channelCount = 1;
    }
}
