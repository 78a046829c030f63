package unnamed;

/**
 * Collects the parts of an image description request (a MediaCollection). flags marks the
 * required parts set so far.
 */
final class MediaCollectionBuilder {
    ImmutableList images;
    ImageDescriptionStreamingCallback streamingCallback;
    String prefix;
    byte flags;

    MediaCollectionBuilder(char[] unused, byte[] unused2) {
    }
}
