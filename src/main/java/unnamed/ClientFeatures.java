package unnamed;

import java.util.Optional;

/**
 * The client configs of the main graph's client feature map (AiCoreInjector), one class per
 * AiCoreClient key. The first 17 keys give the download clients that SupplierImpl kinds 0 to 16
 * build; the other keys have no client configured and give an empty Optional.
 */
final class ClientFeatures {
    static final ProviderSource UNCONFIGURED = InstanceProvider.of(Optional.empty());

    private ClientFeatures() {
    }
}

final class SuspiciousMessageAlertsFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder0.supplier;
}

final class StresstestCoreDefaultFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder1.supplier;
}

final class ProtectedDownloadTestingFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder2.supplier;
}

final class PsiMddModelsClientFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder3.supplier;
}

final class PsiLlmOutputClassifierClientFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder4.supplier;
}

final class PsiNonLlmOutputClassifierClientFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder5.supplier;
}

final class PsiTextInputRegextOnlyClassifierClientFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder6.supplier;
}

final class PsiTextOutputRegexOnlyClassifierClientFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder7.supplier;
}

final class PlayProtectServiceFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder14.supplier;
}

final class PlayProtectServiceCoreDefaultFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder15.supplier;
}

final class PlayProtectServicePvmDefaultFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder16.supplier;
}

final class AiCoreTextInputFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder8.supplier;
}

final class AiCoreTextOutputFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder9.supplier;
}

final class AiCoreImageInputFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder10.supplier;
}

final class AiCoreImageOutputFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder11.supplier;
}

final class AiCoreMessagesTextFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder12.supplier;
}

final class AiCoreChromeSummarizationOutputFeature {
    static final ProviderSource INSTANCE = SupplierImplHolder13.supplier;
}

final class AiCoreClient12Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient13Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient14Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient15Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreProtectedDownloadFeature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient16Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient17Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient18Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient19Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient20Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient21Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient22Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient23Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient24Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient25Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient26Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient27Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient28Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient29Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient30Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient31Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient32Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient33Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient34Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient35Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient36Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient37Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient38Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient39Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient40Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient41Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient42Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient43Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient44Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient45Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient46Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient47Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient48Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient49Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}

final class AiCoreClient50Feature {
    static final ProviderSource INSTANCE = ClientFeatures.UNCONFIGURED;
}
