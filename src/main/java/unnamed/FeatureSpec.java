/*
 * A message naming four model files (base, override, tokenizer vocabulary, text embedding dataset)
 * as FileSpec fields plus a tag, with dynamicMethod serving its generic operations.
 */
package unnamed;

public final class FeatureSpec extends esp {
    public static final FeatureSpec DEFAULT_INSTANCE = new FeatureSpec();
    private static volatile MessageParser parser;
    public int presentFields;
    public FileSpec baseModel;
    public FileSpec overrideModel;
    public FileSpec tokenizerVocab;
    public FileSpec textEmbeddingDataset;
    /**
     * Defaults to the empty string rather than null, so reading an unset tag never gives null.
     */
    public String tag = "";

    static {
        GeneratedMessage.registerDefaultInstance(FeatureSpec.class, DEFAULT_INSTANCE);
    }

    private FeatureSpec() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Six entries; together with the default instance they build the message info
                // answered for operation 3.
                Object[] objects = {
                        "", "", "", "", "", "",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FeatureSpec();
            case 4:
                return new DynamicMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local, so once a parser exists the fast
                // path costs a single volatile read.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FeatureSpec.class) {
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
}
