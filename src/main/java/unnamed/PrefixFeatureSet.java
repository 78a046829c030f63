package unnamed;

import java.util.Collections;

/** The set holding one url scheme. */
public final class PrefixFeatureSet extends FeatureSet {
    public PrefixFeatureSet(String scheme) {
        super(Collections.singleton(scheme));
    }
}
