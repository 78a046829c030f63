/*
 * Makes one chat feature ready and calls eight service getters on it, storing each getter in a map
 * under the request type name its refusal is expected to contain. Each call must throw
 * IllegalArgumentException whose message contains "not <type> and ". This ties every getter to the
 * request type it asked for.
 */
package unnamed;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * No engine factory serves the request types of the translation, task, OCR, custom model,
 * Astroboy, utility, prepare and entity extraction services, so each getter refuses an available
 * feature, naming the types it asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class OtherModelServicesTest {
    @Test
    public void gettersWithoutAnEngineRefuseTheFeature() throws Exception {
        AICoreService service = FeatureCatalogue.ready(
                FeatureCatalogue.feature(10208, "assistant", FeatureType.CHAT, FeatureVariant.STANDARD, 1));
        FeatureId feature = FeatureCatalogue.id(service, 10208);
        // LinkedHashMap keeps the getters in insertion order, so they run, and fail, in the order
        // listed.
        Map<String, Callable<?>> getters = new LinkedHashMap<>();
        getters.put("SonnyRequest", () -> service.getTranslationService(feature));
        getters.put("TextOnlyList", () -> service.getTaskService(feature));
        getters.put("TextPayload", () -> service.getOcrService(feature));
        getters.put("ExtendedPayload", () -> service.getCustomModelService(feature));
        getters.put("ItemList", () -> service.getAstroboyService(feature));
        getters.put("LinkPreview", () -> service.getUtilityService(feature));
        getters.put("PreviewCard", () -> service.getPrepareService(feature));
        getters.put("MaskedImagePart", () -> service.getEntityExtractionService(feature));
        for (Map.Entry<String, Callable<?>> getter : getters.entrySet()) {
            // assertThrows also fails the test if a getter returns a service instead of refusing.
            IllegalArgumentException refusal = assertThrows(IllegalArgumentException.class, () -> getter.getValue().call());
            // The message is passed as the assertion text, so a mismatch shows the whole refusal.
            assertTrue(refusal.getMessage(), refusal.getMessage().contains("not " + getter.getKey() + " and "));
        }
    }
}
