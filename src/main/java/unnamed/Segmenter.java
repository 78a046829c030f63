package unnamed;

/** Splits streamed text into the segments that are classified, and classifies them. */
public interface Segmenter {
    StreamingSegmenterConfig getConfig();

    ListenableFuture classifyText(String text);
}
