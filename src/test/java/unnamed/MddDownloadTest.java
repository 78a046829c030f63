/*
 * Runs MddManager2 against a local HTTP server from FeatureCatalogue.serve, inside a temporary
 * directory that a ContextWrapper reports as the app's files directory. A group is first
 * registered with fetchFileGroupAsync and listed as pending through getFileGroupsByFilter, then
 * fetched with download, whose future yields the finished group or fails. The first test checks
 * the group's fields before and after the download, that the file lands on disk with the served
 * bytes, and that the group survives a serialize-and-parse round trip. The second expects the
 * download to fail on a checksum that does not match.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** File groups download from a local server through the download client, and are checked. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class MddDownloadTest {

    @Test
    public void pendingThenDownloadedGroupCarriesStatusAndFiles() throws Exception {
        // Each test gets its own temporary directory, so groups and files stored by one test do
        // not show up in the other.
        File dir = Files.createTempDirectory("mdd").toFile();
        // Only getFilesDir and getPackageName are overridden; with a null base, any other Context
        // method that MddManager2 called would throw.
        Context context = new ContextWrapper(null) {
            @Override public File getFilesDir() { return new File(dir, "files"); }
            @Override public String getPackageName() { return "com.google.android.aicore"; }
        };
        byte[] body = "model bytes".getBytes();
        HttpServer server = FeatureCatalogue.serve(body);
        try {
            // The served bytes are written to a file so MddManager2.sha1 can compute the checksum
            // the group declares, which lets the download pass verification.
            File expected = new File(dir, "expected");
            Files.write(expected.toPath(), body);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/m/model.bin";
            MddManager2 mdd = new MddManager2(context, Executors.newCachedThreadPool());
            // get() waits until the group is registered before it is listed.
            mdd.fetchFileGroupAsync(FileGroupRequest.newBuilder()
                    .setGroup(group("feature_1", url, MddManager2.sha1(expected), body.length)).build()).get();

            // setIncludePending(true) lets the filter return groups whose files are not downloaded
            // yet; the registered group is expected first in the list.
            List pending = (List) mdd.getFileGroupsByFilter(FileGroupRequest.newBuilder().setIncludePending(true).build()).get();
            FileGroup waiting = (FileGroup) pending.get(0);
            assertEquals(DownloadType.FEATURE, DownloadType.forNumber(waiting.downloadType));
            assertEquals(DownloadType.TARGET, DownloadType.forNumber(waiting.downloadType));
            // Tests a single bit of the group's bits, which the test expects to be set while the
            // group is pending.
            assertTrue((waiting.bits & 16) != 0);
            assertEquals(1, waiting.files.size());
            assertFalse(((FileEntry) waiting.files.get(0)).downloaded);

            // The 10-second timeout makes a stalled download fail the test instead of hanging it.
            FileGroup done = (FileGroup) mdd.download(DownloadRequest.newBuilder().setFeatureName("feature_1").build())
                    .get(10, TimeUnit.SECONDS);
            assertEquals(DownloadType.FILE, DownloadType.forNumber(done.downloadType));
            assertEquals(DownloadType.AVAILABLE_FOR_DOWNLOAD, DownloadType.forNumber(done.downloadType));
            // The build id 7 set by group() is carried into the downloaded group.
            assertEquals(7, done.buildId);
            FileEntry file = (FileEntry) done.files.get(0);
            assertTrue(file.downloaded);
            // Matches the file id "m" that group() gave the DataFile.
            assertEquals("m", file.name);
            assertEquals(body.length, file.byteSize);
            // The path of file.url, resolved against the temporary directory, points at the stored
            // file, so its contents can be compared with the served bytes.
            File onDisk = new File(dir, Uri.parse(file.url).getPath());
            assertEquals("model bytes", new String(Files.readAllBytes(onDisk.toPath())));

            // Serializes the group and parses it back from the default instance; equality means
            // every field, the file list included, survived the round trip.
            FileGroup parsed = ProtoMessage.parseFrom(FileGroup.DEFAULT_INSTANCE, done.toByteArray());
            assertEquals(done, parsed);
            assertEquals(file.url, ((FileEntry) parsed.files.get(0)).url);
        } finally {
            // stop(0) shuts the server down without a grace period, and runs even when an
            // assertion failed.
            server.stop(0);
        }
    }

    @Test
    public void checksumMismatchFailsTheDownload() throws Exception {
        File dir = Files.createTempDirectory("mdd").toFile();
        Context context = new ContextWrapper(null) {
            @Override public File getFilesDir() { return new File(dir, "files"); }
            @Override public String getPackageName() { return "com.google.android.aicore"; }
        };
        HttpServer server = FeatureCatalogue.serve(new byte[] {1, 2, 3});
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/m/model.bin";
            MddManager2 mdd = new MddManager2(context, Executors.newCachedThreadPool());
            // The declared size 3 equals the length of the served bytes, so the test expects the
            // checksum check to be what fails the download.
            mdd.fetchFileGroupAsync(FileGroupRequest.newBuilder()
                    .setGroup(group("feature_3", url, "0000000000000000000000000000000000000000", 3)).build()).get();
            // The failure surfaces when get() is called, wrapped by the future in an
            // ExecutionException.
            assertThrows(ExecutionException.class, () -> mdd.download(DownloadRequest.newBuilder()
                    .setFeatureName("feature_3").build()).get(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Builds a group with one file. Fields are written directly on each builder's instance after
     * copyOnWrite, and build() then returns the message.
     */
    private static FileGroupKey group(String name, String url, String sha1, long size) {
        GeneratedBuilder fileBuilder = DataFile.DEFAULT_INSTANCE.createBuilder();
        fileBuilder.copyOnWrite();
        DataFile file = (DataFile) fileBuilder.instance;
        file.urlToDownload = url;
        file.checksum = sha1;
        file.byteSize = size;
        file.fileId = "m";
        GeneratedBuilder groupBuilder = FileGroupKey.DEFAULT_INSTANCE.createBuilder();
        groupBuilder.copyOnWrite();
        FileGroupKey group = (FileGroupKey) groupBuilder.instance;
        group.name = name;
        group.buildId = 7;
        // files starts as a mutable copy of the empty list so the single DataFile can be added to
        // it.
        group.files = ProtoMessage.mutableCopy(ProtoList.EMPTY);
        group.files.add(fileBuilder.build());
        return (FileGroupKey) groupBuilder.build();
    }
}
