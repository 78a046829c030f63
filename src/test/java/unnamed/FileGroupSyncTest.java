package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J23: the feature manager keeps MDD's file groups in step with the manifest config flag. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FileGroupSyncTest {
    static List<String> groups(MddManager2 mdd) throws Exception {
        List<String> names = new ArrayList<>();
        for (Object group : (List) mdd.getFileGroupsByFilter(FileGroupRequest.newBuilder().setIncludePending(true).build()).get()) {
            names.add(((FileGroup) group).groupName + (((FileEntry) ((FileGroup) group).files.get(0)).downloaded ? ":done" : ":pending"));
        }
        java.util.Collections.sort(names);
        return names;
    }

    @Test
    public void manifestGroupsAreAddedDownloadedAndStaleOnesRemoved() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        byte[] body = "model bytes".getBytes();
        HttpServer server = FeatureCatalogue.serve(body);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            FeatureHost.flag("AicModels__protected_download_v2_enabled", "true");
            FeatureHost.manifest(FeatureHost.group("features_directory", 7, url + "/dir/features.pb", body),
                    FeatureHost.group("feature_100", 7, url + "/feature_100/model.bin", body));
            AiCoreInjector graph = (AiCoreInjector) ((ComponentApplication) app).getComponentManager().e();
            AiCoreFeatureManager manager = (AiCoreFeatureManager) graph.earlyDownloadCoordinator.get();
            MddManager2 mdd = (MddManager2) graph.fileStore.get();

            // The populator adds the manifest's directory group; a feature's group waits for a
            // download request.
            manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
            assertEquals(List.of("features_directory:pending"), groups(mdd));

            // A download request records the feature, has the populator add its group and fetches
            // the group's file from the server.
            assertEquals(0, manager.processDownload(FeatureCatalogue.feature(100, "summarizer", FeatureType.CHAT, FeatureVariant.STANDARD, 1), Optional.empty()).get());
            for (int i = 0; i < 200 && !groups(mdd).contains("feature_100:done"); i++) {
                Thread.sleep(50);
            }
            assertEquals(List.of("feature_100:done", "features_directory:pending"), groups(mdd));

            // Groups of an older manifest: one named by the stale-groups flag is removed ...
            mdd.fetchFileGroupAsync(FileGroupRequest.newBuilder().setGroup(FeatureHost.group("feature_300", 6, url + "/old/model.bin", body)).build()).get();
            mdd.fetchFileGroupAsync(FileGroupRequest.newBuilder().setGroup(FeatureHost.group("feature_400", 6, url + "/old/model.bin", body)).build()).get();
            FeatureHost.flag("AicModels__stale_filegroups_to_remove", "feature_300");
            for (Object removal : manager.toFileEntries(manager.flags.getStaleFilegroups())) {
                ((ListenableFuture) removal).get(30, TimeUnit.SECONDS);
            }
            assertEquals(List.of("feature_100:done", "feature_400:pending", "features_directory:pending"), groups(mdd));

            // ... and, with removal of groups outside the manifest on, the next refresh drops the
            // other while the manifest's groups stay.
            FeatureHost.flag("AicModels__mdd_remove_filegroups_not_in_manifest_enabled", "true");
            manager.getAllKnownFeatures().get(30, TimeUnit.SECONDS);
            assertEquals(List.of("feature_100:done", "features_directory:pending"), groups(mdd));
        } finally {
            server.stop(0);
        }
    }
}
