/*
 * Turns an EngineConfig into an optional FeatureEntry backed by the EdgeTPU model factory, with
 * caseIndex picking the feature. caseIndex 0 answers SMART_REPLY configs with an
 * EngineSessionFactory built on TextFilterSettings. Any other index answers AUDIO configs with an
 * AudioModelFactory built on an Android Context. Both paths need the STANDARD variant and return
 * an empty Optional otherwise.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.aicore.ulm.LargeLanguageModelFactoryEdgeTpu;

import java.util.Optional;

public final class EdgeTpuContextFeatureFactory implements FeatureCreator {
    private final int caseIndex;
    /**
     * Holds either TextFilterSettings or a Context depending on the constructor; create casts it
     * to the type its branch needs, so the constructor used must fit caseIndex or a matching
     * config throws ClassCastException.
     */
    private final Object context;
    private final LargeLanguageModelFactoryEdgeTpu factory;

    /**
     * Pair with caseIndex 0, the smart reply branch.
     */
    public EdgeTpuContextFeatureFactory(TextFilterSettings context, LargeLanguageModelFactoryEdgeTpu factory, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
        this.factory = factory;
    }

    /**
     * Pair with a nonzero caseIndex, the audio branch.
     */
    public EdgeTpuContextFeatureFactory(LargeLanguageModelFactoryEdgeTpu factory, Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.factory = factory;
        this.context = context;
    }

    @Override
    public final Optional create(EngineConfig config) {
        Optional result;
        if (caseIndex != 0) {
            int type = config.featureType;
            int typeEnum = FeatureType.forNumber(type);
            // A 0 from forNumber is replaced by UNSPECIFIED before the type is compared.
            if (typeEnum == 0) {
                typeEnum = FeatureType.UNSPECIFIED;
            }
            if (typeEnum != FeatureType.AUDIO) {
                result = Optional.empty();
            } else {
                type = config.featureVariant;
                int variant = FeatureVariant.forNumber(type);
                if (variant == 0) {
                    variant = FeatureVariant.UNSPECIFIED;
                }
                if (variant != FeatureVariant.STANDARD) {
                    result = Optional.empty();
                } else {
                    // The request pairs the config with AudioRequest and StreamingResult, and each
                    // matching call builds a new AudioModelFactory around the shared EdgeTPU
                    // factory and the context.
                    FeatureRequest request = FeatureRequest.of(config, AudioRequest.class, StreamingResult.class);
                    LargeLanguageModelFactoryEdgeTpu edgeFactory = factory;
                    Context ctx = (Context) context;
                    AudioModelFactory audioFactory = new AudioModelFactory(edgeFactory, ctx);
                    FeatureEntry entry = new FeatureEntry(request, audioFactory);
                    result = Optional.of(entry);
                }
            }
        } else {
            int type = config.featureType;
            int typeEnum = FeatureType.forNumber(type);
            if (typeEnum == 0) {
                typeEnum = FeatureType.UNSPECIFIED;
            }
            if (typeEnum != FeatureType.SMART_REPLY) {
                result = Optional.empty();
            } else {
                type = config.featureVariant;
                int variant = FeatureVariant.forNumber(type);
                if (variant == 0) {
                    variant = FeatureVariant.UNSPECIFIED;
                }
                if (variant != FeatureVariant.STANDARD) {
                    result = Optional.empty();
                } else {
                    FeatureRequest request = FeatureRequest.of(config, SmartReplyRequest.class, SmartReplyResult.class);
                    LargeLanguageModelFactoryEdgeTpu edgeFactory = factory;
                    TextFilterSettings settings = (TextFilterSettings) context;
                    EngineSessionFactory sessionFactory = new EngineSessionFactory(edgeFactory, settings);
                    FeatureEntry entry = new FeatureEntry(request, sessionFactory);
                    result = Optional.of(entry);
                }
            }
        }
        return result;
    }
}
