package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J4: the caller sees the catalogue's features that it is allowed, with their status. The catalogue
 * is set before the application starts, as the flags a device boots with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class FeatureDiscoveryTest {
    @Test
    public void catalogueAnswersForTheAllowedFeatureOnly() throws Exception {
        EngineConfig allowed = FeatureCatalogue.feature(10101, "summarizer", FeatureType.CHAT, FeatureVariant.STANDARD, 3);
        FeatureCatalogue.publish(allowed,
                FeatureCatalogue.restrictTo(FeatureCatalogue.feature(10102, "private_llm", FeatureType.CHAT, FeatureVariant.STANDARD, 1), "com.example.other"));
        FeatureCatalogue.manifest("http://127.0.0.1:9/model.bin", new byte[] {1, 2, 3}, allowed);
        AICoreService service = ClientConnectTest.connect();

        FeatureId[] features = service.getAvailableFeatures();
        assertEquals(1, features.length);
        FeatureId summarizer = features[0];
        assertEquals("summarizer", summarizer.name);
        assertEquals(summarizer.name, service.getFeatureByVersion(10101, 3).name);
        assertNull(service.getFeatureByVersion(10102, 1));
        // Its model's file group is in the manifest but not downloaded: downloadable, 3 bytes to go.
        assertEquals(1, service.getStatus(summarizer));
        assertEquals(3, service.getModelSize(summarizer));
        assertEquals(-1, service.getFeatureStatus2(summarizer));
    }
}
