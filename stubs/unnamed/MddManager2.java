// Stand-in for the bundled file-download library (MDD).
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.zip.CRC32;

/**
 * The file-download manager behind MddClient. A group added from the manifest waits as pending
 * until its files are fetched (java.net for http and https, a copy for preloadedfile) and checked
 * (size, SHA-1 checksum); it then becomes the group served under its name. Groups are kept under
 * files/datadownload, one file per group and state, so they survive a restart.
 */
public final class MddManager2 implements ctz {
    static final LogTag log = LogTag.forName("MobileDataDownload");

    public final Context context;
    public final Executor executor;
    /** Downloads in flight, by group name. */
    public final GroupStore groupStore = new GroupStore();
    /** Holds the listener of each download in flight. */
    public final MaybeValue downloadMonitor = MaybeValue.of(new DownloadMonitor());
    /** Asked before a downloaded group is taken; FAILURE_KEEP_PENDING keeps it pending, its files kept. */
    public crv validator;
    /** Where the periodic task runs are recorded for the storage report. */
    public InferenceStats stats;
    private final File groupsDir;
    private final File metadataDir;
    private final Map<String, FileGroupKey> active = new TreeMap<>();
    private final Map<String, FileGroupKey> pending = new TreeMap<>();
    public MddManager2(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
        File root = new File(context.getFilesDir(), "datadownload");
        this.groupsDir = new File(root, "public");
        this.metadataDir = new File(root, "metadata");
        load();
    }

    @Override
    public ListenableFuture fetchFileGroupAsync(FileGroupRequest request) {
        return submit(() -> {
            FileGroupKey group = request.group;
            String name = nameOf(group);
            if (name.isEmpty()) {
                return false;
            }
            synchronized (this) {
                if (group.equals(active.get(name))) {
                    pending.remove(name);
                    new File(metadataDir, name + ".pending").delete();
                } else if (!group.equals(pending.get(name))) {
                    pending.put(name, group);
                    write(name + ".pending", group);
                }
            }
            return true;
        });
    }

    @Override
    public ListenableFuture getFileGroup(GroupLookup lookup) {
        return submit(() -> {
            synchronized (this) {
                FileGroupKey group = active.get(lookup.groupName);
                return group == null ? null : toFileGroup(group, true);
            }
        });
    }

    @Override
    public ListenableFuture getFileGroupsByFilter(FileGroupRequest request) {
        return submit(() -> list(request.name(), null, true,
                (request.includePending || request.allowDownload) && !request.downloadedOnly));
    }

    @Override
    public ListenableFuture fetchGroup(GroupRequest request) {
        OptionalValue prefix = request.groupNamePrefixOptional;
        String start = prefix != null && prefix.isPresent() ? (String) prefix.get() : "";
        return submit(() -> list(null, start, !request.pendingOnly, true));
    }

    private synchronized ImmutableList list(String name, String prefix, boolean downloaded, boolean pendingToo) {
        ListAccumulator groups = new ListAccumulator();
        if (downloaded) {
            for (Map.Entry<String, FileGroupKey> entry : active.entrySet()) {
                if (matches(entry.getKey(), name, prefix)) {
                    groups.add(toFileGroup(entry.getValue(), true));
                }
            }
        }
        if (pendingToo) {
            for (Map.Entry<String, FileGroupKey> entry : pending.entrySet()) {
                if (matches(entry.getKey(), name, prefix)) {
                    groups.add(toFileGroup(entry.getValue(), false));
                }
            }
        }
        return groups.build();
    }

    private static boolean matches(String groupName, String name, String prefix) {
        return (name == null || name.equals(groupName)) && (prefix == null || groupName.startsWith(prefix));
    }

    /**
     * A download of a group that is already running is joined. A group with nothing pending
     * answers with its downloaded version at once. A listener (csn) in the request is told of the
     * bytes fetched and of the outcome.
     */
    @Override
    public ListenableFuture download(DownloadRequest request) {
        String name = request.getName();
        Object condition = request.condition.isPresent() ? request.condition.get() : null;
        if (condition instanceof java.util.Optional) {
            condition = ((java.util.Optional) condition).orElse(null);
        }
        csn listener = condition instanceof csn ? (csn) condition : null;
        ListenableFuture download;
        synchronized (groupStore) {
            download = groupStore.get(name);
            if (download == null) {
                ListenableFuture started = submit(() -> downloadGroup(name, listener));
                groupStore.store(name, started);
                started.addListener(() -> groupStore.remove(name), DirectExecutor.INSTANCE);
                download = started;
            }
        }
        if (listener != null) {
            DownloadMonitor monitor = (DownloadMonitor) downloadMonitor.get();
            monitor.register(name, listener);
            ListenableFuture result = download;
            result.addListener(() -> {
                monitor.remove(name);
                try {
                    listener.a((FileGroup) result.get());
                } catch (java.util.concurrent.ExecutionException e) {
                    listener.b(e.getCause());
                } catch (InterruptedException | java.util.concurrent.CancellationException e) {
                    listener.b(e);
                }
            }, DirectExecutor.INSTANCE);
        }
        return download;
    }

    private FileGroup downloadGroup(String name, csn listener) throws IOException {
        FileGroupKey group;
        synchronized (this) {
            group = pending.get(name);
            if (group == null) {
                FileGroupKey downloaded = active.get(name);
                if (downloaded == null) {
                    throw new IOException("File group " + name + " not found");
                }
                return toFileGroup(downloaded, true);
            }
        }
        File dir = dirOf(group);
        dir.mkdirs();
        long[] fetched = {0};
        for (Object file : filesOf(group)) {
            DataFile dataFile = (DataFile) file;
            File target = new File(dir, pathOf(dataFile));
            if (!target.exists() || !isValid(dataFile, target)) {
                fetch(dataFile, target, listener, fetched);
            }
        }
        if (validator != null) {
            FileGroupKey previous;
            synchronized (this) {
                previous = active.get(name);
            }
            try {
                if (validator.a(toFileGroup(group, false), group, djd.h(previous)).get() == crw.FAILURE_KEEP_PENDING) {
                    throw new IOException("Custom validation keeps file group " + name + " pending");
                }
            } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
                throw new IOException(e);
            }
        }
        synchronized (this) {
            if (group.equals(pending.get(name))) {
                pending.remove(name);
                active.put(name, group);
                write(name + ".active", group);
                new File(metadataDir, name + ".pending").delete();
            }
        }
        log.atInfo().log("Downloaded file group %s", name);
        return toFileGroup(group, true);
    }

    /** The file is written next to its target first and moved there once it passes the checks. */
    private static void fetch(DataFile file, File target, csn listener, long[] fetched) throws IOException {
        String url = file.urlToDownload;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        InputStream input;
        Downloader downloader = null;
        if ("https".equals(scheme) || "http".equals(scheme)) {
            downloader = new Downloader(url);
            input = downloader.open();
        } else if ("preloadedfile".equals(scheme)) {
            input = new FileInputStream(uri.getPath());
        } else {
            throw new IOException("Unsupported url scheme: " + url);
        }
        target.getParentFile().mkdirs();
        File partial = new File(target.getPath() + ".tmp");
        try (InputStream in = input; OutputStream out = new FileOutputStream(partial)) {
            try {
                byte[] buffer = new byte[65536];
                for (int n; (n = in.read(buffer)) >= 0; ) {
                    out.write(buffer, 0, n);
                    fetched[0] += n;
                    if (listener != null) {
                        listener.c(fetched[0]);
                    }
                }
            } finally {
                // A write that fails leaves the body unread; closing must not wait for it.
                if (downloader != null) {
                    downloader.finish();
                }
            }
        }
        if (file.byteSize > 0 && partial.length() != file.byteSize) {
            partial.delete();
            throw new IOException("Size mismatch for " + url + ": expected " + file.byteSize + ", got " + partial.length());
        }
        if (!file.checksum.isEmpty() && !file.checksum.equalsIgnoreCase(sha1(partial))) {
            partial.delete();
            throw new IOException("Checksum mismatch for " + url);
        }
        Files.move(partial.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    private static boolean isValid(DataFile file, File target) throws IOException {
        return (file.byteSize <= 0 || target.length() == file.byteSize)
                && (file.checksum.isEmpty() || file.checksum.equalsIgnoreCase(sha1(target)));
    }

    static String sha1(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[65536];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    @Override
    public ListenableFuture removeFileGroup(String groupName) {
        return submit(() -> {
            synchronized (this) {
                boolean known = active.remove(groupName) != null | pending.remove(groupName) != null;
                new File(metadataDir, groupName + ".active").delete();
                new File(metadataDir, groupName + ".pending").delete();
                removeUnused();
                return known;
            }
        });
    }

    @Override
    public ListenableFuture maintain() {
        return submit(() -> {
            synchronized (this) {
                verify();
                removeUnused();
            }
            return null;
        });
    }

    @Override
    public ListenableFuture refresh() {
        return submit(() -> {
            synchronized (this) {
                active.clear();
                pending.clear();
                load();
                verify();
            }
            return null;
        });
    }

    @Override
    public ListenableFuture clear() {
        return submit(() -> {
            synchronized (this) {
                active.clear();
                pending.clear();
                UriStorage.deleteTree(groupsDir);
                UriStorage.deleteTree(metadataDir);
            }
            return null;
        });
    }

    /**
     * This client keeps no schedule of its own: its tasks run when scheduleTask asks for them, so
     * the constraint overrides have nothing to change.
     */
    @Override
    public ListenableFuture scheduleConstraints(MaybeValue overrides) {
        return ImmediateFutures.NULL_FUTURE;
    }

    public static FileInfo newFileGroupInfo(String groupName, long timestamp, long expiration, Object owner, AnyProto extraProto, boolean downloadCompleted, long size) {
        return new FileInfo(groupName, timestamp, expiration, owner, extraProto, downloadCompleted, size);
    }

    /** Takes new constraint overrides the way scheduleConstraints does. */
    public void update(MaybeValue overrides) {
        scheduleConstraints(overrides);
    }

    /** Brings the groups up to date with what is stored, as refresh does. */
    public ListenableFuture syncGroups() {
        return refresh();
    }

    // The parts of the group download pipeline that AsyncStep, TaskDispatcher and CallbackFunction
    // steps read here; this client runs none of those steps, so they hold whatever is set.
    public DownloadManager downloadManager;
    public DownloadManager groupManager;
    public Object config;
    public Transform store;
    public ConfigStore configStore;
    public ExecutorHolder3 executorHolder;
    public EventLogger logger;
    public dxc nextStep;

    /** The update that records a downloaded group in the store. */
    public static MetadataUpdate createUpdate(FileGroup group) {
        return new MetadataUpdate(group);
    }

    /** The config store keeps no group data, so there is none to load. */
    public static MaybeValue loadGroupData(GroupMetadata group, ConfigStore configStore) {
        return Absent.INSTANCE;
    }

    /** This client keeps its groups as FileGroupKey, not GroupMetadata, so none is found. */
    public ListenableFuture updateGroupStatus(GroupKey key, GroupMetadata group, boolean stale, boolean enabled) {
        return ImmediateFutures.NULL_FUTURE;
    }

    /** Has the download manager process the group; the other arguments are not read. */
    public static ListenableFuture downloadGroup(GroupMetadata group, MaybeValue data, Object unused, int downloadType, MaybeValue flags, DownloadManager downloadManager, Executor executor, ExecutorHolder3 storage) {
        return downloadManager.processGroup(group);
    }

    /** A file of a downloaded group as callers see it; FileEntry has no field for the rest. */
    public static FileEntry buildFileRecord(String name, long size, long lastModified, String url, FileProto proto, boolean downloaded, boolean flag) {
        GeneratedBuilder builder = FileEntry.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        FileEntry entry = (FileEntry) builder.instance;
        entry.name = name;
        entry.byteSize = size;
        entry.url = url;
        entry.downloaded = downloaded;
        return (FileEntry) builder.build();
    }

    /** Every file below the directory, named by its path in it. */
    public static List listFilesUnder(ExecutorHolder3 storage, Uri uri, String path) throws IOException {
        List files = new ArrayList();
        File dir = new File(path);
        try (java.util.stream.Stream<java.nio.file.Path> walk = Files.walk(dir.toPath())) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) walk.filter(Files::isRegularFile)::iterator) {
                String name = dir.toPath().relativize(file).toString();
                files.add(buildFileRecord(name, Files.size(file), Files.getLastModifiedTime(file).toMillis(), uri + "/" + name, null, true, false));
            }
        }
        return files;
    }

    /** The maintenance task maintains; the others download every pending group. Each run is recorded. */
    @Override
    public ListenableFuture scheduleTask(String tag, int networkState, Object constraints) {
        if (stats != null) {
            stats.recordTaskRun(tag);
        }
        if (tag.equals("MDD.MAINTENANCE.PERIODIC.GCM.TASK")) {
            return maintain();
        }
        return downloadPending(null);
    }

    /**
     * The groups the request selects as they stand for download: a pending version in place of the
     * downloaded one. With download allowed, the pending ones are downloaded first.
     */
    @Override
    public ListenableFuture updateGroup(FileGroupRequest request) {
        String name = request.name();
        ListenableFuture downloads = request.allowDownload ? downloadPending(name) : MddUtil.immediateVoidFuture();
        return FutureChain.transformAsync(downloads, done -> submit(() -> {
            synchronized (this) {
                ListAccumulator groups = new ListAccumulator();
                for (Map.Entry<String, FileGroupKey> entry : active.entrySet()) {
                    if (matches(entry.getKey(), name, null) && !pending.containsKey(entry.getKey())) {
                        groups.add(toFileGroup(entry.getValue(), true));
                    }
                }
                groups.addAll(list(name, null, false, true));
                return groups.build();
            }
        }), DirectExecutor.INSTANCE);
    }

    /** Downloads the pending groups of that name, or all when it is null; a failed one stays pending. */
    private ListenableFuture downloadPending(String name) {
        List<ListenableFuture> downloads = new ArrayList<>();
        synchronized (this) {
            for (String groupName : new ArrayList<>(pending.keySet())) {
                if (matches(groupName, name, null)) {
                    downloads.add(download(DownloadRequest.newBuilder().setFeatureName(groupName).build()));
                }
            }
        }
        return new ListenableFutureList(true, ImmutableList.copyOf(downloads)).call(() -> null, DirectExecutor.INSTANCE);
    }

    /**
     * A downloaded group with a missing file, or one whose size changed, goes back to pending. The
     * checksums were checked when the files were fetched and are not read again here.
     */
    private void verify() throws IOException {
        for (FileGroupKey group : new ArrayList<>(active.values())) {
            File dir = dirOf(group);
            for (Object file : filesOf(group)) {
                DataFile dataFile = (DataFile) file;
                File target = new File(dir, pathOf(dataFile));
                if (!target.isFile() || dataFile.byteSize > 0 && target.length() != dataFile.byteSize) {
                    String name = nameOf(group);
                    active.remove(name);
                    new File(metadataDir, name + ".active").delete();
                    if (!pending.containsKey(name)) {
                        pending.put(name, group);
                        write(name + ".pending", group);
                    }
                    break;
                }
            }
        }
    }

    /** Removes the directories of versions that no group names any more. */
    private void removeUnused() {
        List<String> used = new ArrayList<>();
        for (FileGroupKey group : active.values()) {
            used.add(dirOf(group).getName());
        }
        for (FileGroupKey group : pending.values()) {
            used.add(dirOf(group).getName());
        }
        File[] dirs = groupsDir.listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                if (!used.contains(dir.getName())) {
                    UriStorage.deleteTree(dir);
                }
            }
        }
    }

    /** Deletes the .tmp files that downloads of the group left in its version directories. */
    static void deletePartialFiles(Context context, String groupName) {
        File[] dirs = new File(context.getFilesDir(), "datadownload/public").listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                if (dir.getName().startsWith(groupName + "_")) {
                    deletePartial(dir);
                }
            }
        }
    }

    private static void deletePartial(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deletePartial(child);
            }
        } else if (file.getName().endsWith(".tmp")) {
            file.delete();
        }
    }

    private void load() {
        File[] files = metadataDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String fileName = file.getName();
            try {
                FileGroupKey group = (FileGroupKey) ProtoMessage.parseFrom(FileGroupKey.DEFAULT_INSTANCE, Files.readAllBytes(file.toPath()), 0, (int) file.length(), null);
                if (fileName.endsWith(".active")) {
                    active.put(nameOf(group), group);
                } else if (fileName.endsWith(".pending")) {
                    pending.put(nameOf(group), group);
                }
            } catch (IOException e) {
                log.atWarning().withCause(e).log("Dropping unreadable file group metadata %s", fileName);
                file.delete();
            }
        }
    }

    private void write(String fileName, FileGroupKey group) throws IOException {
        metadataDir.mkdirs();
        File partial = new File(metadataDir, fileName + ".tmp");
        Files.write(partial.toPath(), group.toByteArray());
        Files.move(partial.toPath(), new File(metadataDir, fileName).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    private ListenableFuture submit(Callable callable) {
        return SubmittedTask.submit(callable, executor);
    }

    /** Each version of a group has its own directory, named after the group and its content. */
    private File dirOf(FileGroupKey group) {
        CRC32 crc = new CRC32();
        crc.update(group.toByteArray());
        return new File(groupsDir, nameOf(group) + "_" + Long.toHexString(crc.getValue()));
    }

    /** The relative path, or else the last segment of the URL. */
    private static String pathOf(DataFile file) {
        if (!file.relativeFilePath.isEmpty()) {
            return file.relativeFilePath;
        }
        String url = file.urlToDownload;
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** A manifest group may carry its name in any of the three fields callers read. */
    static String nameOf(FileGroupKey group) {
        return !group.name.isEmpty() ? group.name : !group.groupName.isEmpty() ? group.groupName : group.id;
    }

    /** A manifest group may list its files in either of the two fields callers read. */
    private static List filesOf(FileGroupKey group) {
        return group.fileGroups.isEmpty() ? group.files : group.fileGroups;
    }

    /**
     * The group as callers see it; its url names its directory below the app's data directory and
     * each file's url the file in it. A file of a pending group counts as downloaded once it has
     * its full size.
     */
    private FileGroup toFileGroup(FileGroupKey group, boolean downloaded) {
        GeneratedBuilder builder = FileGroup.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        FileGroup fileGroup = (FileGroup) builder.instance;
        fileGroup.groupName = nameOf(group);
        fileGroup.buildId = group.buildId;
        fileGroup.version = group.version;
        fileGroup.metadata = group.metadata;
        File dir = dirOf(group);
        fileGroup.url = "android://" + context.getPackageName() + "/files/datadownload/public/" + dir.getName();
        fileGroup.downloadType = (downloaded ? DownloadType.FILE : DownloadType.FEATURE) - 1;
        // Bit 1 marks the name as set, bit 16 the status.
        fileGroup.bits = 1 | 16;
        for (Object file : filesOf(group)) {
            DataFile dataFile = (DataFile) file;
            GeneratedBuilder fileBuilder = FileEntry.DEFAULT_INSTANCE.createBuilder();
            fileBuilder.copyOnWrite();
            FileEntry entry = (FileEntry) fileBuilder.instance;
            entry.name = dataFile.fileId;
            entry.url = fileGroup.url + "/" + pathOf(dataFile);
            entry.byteSize = dataFile.byteSize;
            entry.customMetadata = dataFile.extraProto;
            File target = new File(dir, pathOf(dataFile));
            entry.downloaded = downloaded || target.isFile() && (dataFile.byteSize <= 0 || target.length() == dataFile.byteSize);
            builder.addTo("files", fileBuilder.build());
        }
        return (FileGroup) builder.build();
    }
}
