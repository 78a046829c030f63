/*
 * Maps an EngineConfig to an optional FeatureEntry for one feature type served through the EdgeTPU
 * model factory; caseIndex fixes which type this instance accepts. Each branch reads featureType
 * and featureVariant and replaces a 0 from forNumber with UNSPECIFIED. It returns an empty
 * Optional unless the type is its own and the variant is STANDARD. On a match it pairs a
 * FeatureRequest, naming two message classes, with a new model factory wrapping the shared EdgeTPU
 * factory. Indexes 0 to 6 each have a case, and every other value takes the streaming branch.
 */
package unnamed;

import com.google.android.apps.aicore.ulm.LargeLanguageModelFactoryEdgeTpu;

import java.util.Optional;

public final class EdgeTpuFeatureFactory implements FeatureCreator {
    /**
     * Fixed at construction; 0 to 6 pick a case, and any other value, negative ones included,
     * selects the default branch.
     */
    private final int caseIndex;
    /**
     * Passed as is to every model factory this instance builds.
     */
    private final LargeLanguageModelFactoryEdgeTpu factory;

    public EdgeTpuFeatureFactory(LargeLanguageModelFactoryEdgeTpu factory, int caseIndex) {
        this.caseIndex = caseIndex;
        this.factory = factory;
    }

    /**
     * The same config gets different answers from different instances: a CHAT config with the
     * STANDARD variant yields an entry with an LlmEngineFactory when caseIndex is 1, but an empty
     * Optional when caseIndex is 0.
     */
    @Override
    public final Optional create(EngineConfig config) {
        Optional result;
        switch (caseIndex) {
            // Image description requests use MediaCollection and ImageDescriptionInfo, served by an
            // ImageDescriptionModelFactory.
            case 0: {
                int type = config.featureType;
                int typeEnum = FeatureType.forNumber(type);
                // A 0 result is compared as UNSPECIFIED, which no case here accepts as its type.
                if (typeEnum == 0) {
                    typeEnum = FeatureType.UNSPECIFIED;
                }
                if (typeEnum != FeatureType.IMAGE_DESCRIPTION) {
                    result = Optional.empty();
                } else {
                    type = config.featureVariant;
                    int variant = FeatureVariant.forNumber(type);
                    if (variant == 0) {
                        variant = FeatureVariant.UNSPECIFIED;
                    }
                    // Any variant other than STANDARD yields an empty Optional, not an error.
                    if (variant != FeatureVariant.STANDARD) {
                        result = Optional.empty();
                    } else {
                        FeatureRequest request = FeatureRequest.of(config, MediaCollection.class, ImageDescriptionInfo.class);
                        LargeLanguageModelFactoryEdgeTpu edgeFactory = factory;
                        // A new model factory is built on each matching call; nothing is cached
                        // between calls.
                        ImageDescriptionModelFactory modelFactory = new ImageDescriptionModelFactory(edgeFactory);
                        FeatureEntry entry = new FeatureEntry(request, modelFactory);
                        result = Optional.of(entry);
                    }
                }
                // Each case ends in a break, so the result set in that case is the one returned.
                break;
            }
            // Chat requests use ChatConstants and ChatList, served by an LlmEngineFactory.
            case 1: {
                int type = config.featureType;
                int typeEnum = FeatureType.forNumber(type);
                if (typeEnum == 0) {
                    typeEnum = FeatureType.UNSPECIFIED;
                }
                // A config for another feature gets an empty Optional rather than an exception, so
                // this instance can be offered any config.
                if (typeEnum != FeatureType.CHAT) {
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
                        FeatureRequest request = FeatureRequest.of(config, ChatConstants.class, ChatList.class);
                        LargeLanguageModelFactoryEdgeTpu edgeFactory = factory;
                        LlmEngineFactory llmFactory = new LlmEngineFactory(edgeFactory);
                        FeatureEntry entry = new FeatureEntry(request, llmFactory);
                        result = Optional.of(entry);
                    }
                }
                break;
            }
            // COMPLEX_PAYLOAD configs pair ComplexPayload with ChatList, the second class also
            // used by the chat case, and are served by a StreamingEngineFactory.
            case 2: {
                int type = config.featureType;
                int typeEnum = FeatureType.forNumber(type);
                if (typeEnum == 0) {
                    typeEnum = FeatureType.UNSPECIFIED;
                }
                // Only COMPLEX_PAYLOAD passes; the variant is checked only after the type matches.
                if (typeEnum != FeatureType.COMPLEX_PAYLOAD) {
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
                        FeatureRequest request = FeatureRequest.of(config, ComplexPayload.class, ChatList.class);
                        LargeLanguageModelFactoryEdgeTpu edgeFactory = factory;
                        StreamingEngineFactory streamingFactory = new StreamingEngineFactory(edgeFactory);
                        FeatureEntry entry = new FeatureEntry(request, streamingFactory);
                        result = Optional.of(entry);
                    }
                }
                break;
            }
            // Chat session requests use ChatSession and MediaGroup, served by a
            // ToneEngineLoader.
            case 3: {
                int type = config.featureType;
                int typeEnum = FeatureType.forNumber(type);
                if (typeEnum == 0) {
                    typeEnum = FeatureType.UNSPECIFIED;
                }
                if (typeEnum != FeatureType.CHAT_SESSION) {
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
                        FeatureRequest request = FeatureRequest.of(config, ChatSession.class, MediaGroup.class);
                        LargeLanguageModelFactoryEdgeTpu edgeFactory = factory;
                        ToneEngineLoader sessionFactory = new ToneEngineLoader(edgeFactory);
                        FeatureEntry entry = new FeatureEntry(request, sessionFactory);
                        result = Optional.of(entry);
                    }
                }
                break;
            }
            // PROOFREADING configs pair ImageGroup with LabelGroup and are served by a
            // SecondarySessionFactory.
            case 4: {
                int type = config.featureType;
                int typeEnum = FeatureType.forNumber(type);
                if (typeEnum == 0) {
                    typeEnum = FeatureType.UNSPECIFIED;
                }
                if (typeEnum != FeatureType.PROOFREADING) {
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
                        FeatureRequest request = FeatureRequest.of(config, ImageGroup.class, LabelGroup.class);
                        LargeLanguageModelFactoryEdgeTpu edgeFactory = factory;
                        SecondarySessionFactory secondaryFactory = new SecondarySessionFactory(edgeFactory);
                        FeatureEntry entry = new FeatureEntry(request, secondaryFactory);
                        result = Optional.of(entry);
                    }
                }
                break;
            }
            // QUESTION configs pair AccountInfo with TagGroup and are served by a
            // TextModelFactory.
            case 5: {
                int type = config.featureType;
                int typeEnum = FeatureType.forNumber(type);
                if (typeEnum == 0) {
                    typeEnum = FeatureType.UNSPECIFIED;
                }
                if (typeEnum != FeatureType.QUESTION) {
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
                        FeatureRequest request = FeatureRequest.of(config, AccountInfo.class, TagGroup.class);
                        LargeLanguageModelFactoryEdgeTpu edgeFactory = factory;
                        TextModelFactory textFactory = new TextModelFactory(edgeFactory);
                        FeatureEntry entry = new FeatureEntry(request, textFactory);
                        result = Optional.of(entry);
                    }
                }
                break;
            }
            // ITEMS configs pair ItemsWithCount with ItemsAndContent and are served by a
            // RankingModelFactory.
            case 6: {
                int type = config.featureType;
                int typeEnum = FeatureType.forNumber(type);
                if (typeEnum == 0) {
                    typeEnum = FeatureType.UNSPECIFIED;
                }
                if (typeEnum != FeatureType.ITEMS) {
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
                        FeatureRequest request = FeatureRequest.of(config, ItemsWithCount.class, ItemsAndContent.class);
                        LargeLanguageModelFactoryEdgeTpu edgeFactory = factory;
                        RankingModelFactory rankingFactory = new RankingModelFactory(edgeFactory);
                        FeatureEntry entry = new FeatureEntry(request, rankingFactory);
                        result = Optional.of(entry);
                    }
                }
                break;
            }
            // Reached for any caseIndex outside 0 to 6; STREAMING configs pair StreamingState with
            // ItemsWithScale and are served by a DirectModelFactory.
            default: {
                int type = config.featureType;
                int typeEnum = FeatureType.forNumber(type);
                if (typeEnum == 0) {
                    typeEnum = FeatureType.UNSPECIFIED;
                }
                if (typeEnum != FeatureType.STREAMING) {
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
                        FeatureRequest request = FeatureRequest.of(config, StreamingState.class, ItemsWithScale.class);
                        LargeLanguageModelFactoryEdgeTpu edgeFactory = factory;
                        DirectModelFactory directFactory = new DirectModelFactory(edgeFactory);
                        FeatureEntry entry = new FeatureEntry(request, directFactory);
                        result = Optional.of(entry);
                    }
                }
            }
        }
        // result is assigned on every path through the switch, either empty or holding a single
        // entry.
        return result;
    }
}
