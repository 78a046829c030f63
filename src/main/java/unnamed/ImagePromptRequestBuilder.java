package unnamed;

/**
 * Collects the parts of an image prompt request (a ComplexPayload). flags marks the required
 * parts set so far: 1 the mode, 2 the width, 4 the height.
 */
final class ImagePromptRequestBuilder {
    ImmutableList parts;
    int mode;
    IInfoExtractionStreamingCallback callback;
    int preferredImageWidth;
    int preferredImageHeight;
    TaskStateChangeCallback stateCallback;
    String prefix;
    Float temperature;
    Integer topK;
    BoolFlag config;
    ImmutableList batchInputs;
    byte flags;

    ImagePromptRequestBuilder(Object unused) {
    }
}
