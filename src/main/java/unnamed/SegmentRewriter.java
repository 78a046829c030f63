package unnamed;

import java.util.function.Function;

/**
 * The parallel form of the line segmenter's classification. Each item is sent on its own,
 * formatted as joinLines formats it, with the segmenter's config, and becomes one future of the
 * batch. Kind 8 is the only kind.
 */
public final class SegmentRewriter implements Function {
    private final LineSegmenter segmenter;
    private final AppHolder request;

    public SegmentRewriter(Object segmenter, AppHolder request, int kind) {
        this.segmenter = (LineSegmenter) segmenter;
        this.request = request;
    }

    @Override
    public final Object apply(Object item) {
        return segmenter.context.downloadWithOptions(request, CryptoUtils.formatLabel((TwoStrings) item), segmenter.getConfig());
    }
}
