/*
 * Checks which catalogue features a calling app sees through the client service, and what the
 * service reports for a feature whose model is listed but not fetched. install registers packages,
 * each with its own signer and uid, in the shadow package manager. Setting the calling uid then
 * makes binder calls resolve to com.example.caller, so package restrictions are judged against
 * that package. Lookups go both ways: by the listed FeatureId and by feature id and version.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowBinder;

/**
 * The caller sees the catalogue's features that it is allowed, with their status. The catalogue
 * is set before the application starts, as the flags a device boots with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyLoad.ON)
public class FeatureDiscoveryTest {
    @Test
    public void catalogueAnswersForTheAllowedFeatureOnly() throws Exception {
        // The caller and another app, each with its own signer.
        install("com.example.caller", 10150, new byte[] {1, 2, 3});
        install("com.example.other", 10151, new byte[] {4, 5, 6});
        // Binder calls from the test thread now report uid 10150, which install mapped to
        // com.example.caller.
        ShadowBinder.setCallingUid(10150);
        EngineConfig allowed = FeatureCatalogue.feature(10101, "summarizer", FeatureType.CHAT, FeatureVariant.STANDARD, 3);
        FeatureCatalogue.publish(allowed,
                FeatureCatalogue.restrictTo(FeatureCatalogue.feature(10102, "private_llm", FeatureType.CHAT, FeatureVariant.STANDARD, 1), "com.example.caller"),
                FeatureCatalogue.restrictTo(FeatureCatalogue.feature(10103, "other_llm", FeatureType.CHAT, FeatureVariant.STANDARD, 1), "com.example.other"));
        // Only the summarizer gets a manifest entry, and its body is 3 bytes, which gives the
        // downloadable status and the size of 3 asserted below.
        FeatureCatalogue.manifest("http://127.0.0.1:9/model.bin", new byte[] {1, 2, 3}, allowed);
        AICoreService service = ClientConnectTest.connect();

        FeatureId[] features = service.getAvailableFeatures();
        // The list keeps publish order and drops other_llm, which is restricted to a package that
        // is not the caller's.
        assertEquals(List.of("summarizer", "private_llm"), Arrays.stream(features).map(feature -> feature.name).toList());
        FeatureId summarizer = features[0];
        assertEquals(summarizer.name, service.getFeatureByVersion(10101, 3).name);
        assertEquals("private_llm", service.getFeatureByVersion(10102, 1).name);
        // A feature restricted to another package is not only left out of the list: lookup by its
        // id and version answers null.
        assertNull(service.getFeatureByVersion(10103, 1));
        // Its model's file group is in the manifest but not downloaded: downloadable, 3 bytes to go.
        assertEquals(1, service.getStatus(summarizer));
        assertEquals(3, service.getModelSize(summarizer));
        assertEquals(-1, service.getFeatureStatus2(summarizer));
    }

    /**
     * Both steps are needed: the package carries one signing certificate, and the uid mapping is
     * what lets a calling uid resolve to this package.
     */
    private static void install(String packageName, int uid, byte[] signer) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(new Signature[] {new Signature(signer)});
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packages).installPackage(info);
        shadowOf(packages).setPackagesForUid(uid, packageName);
    }
}
