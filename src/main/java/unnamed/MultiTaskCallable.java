/*
 * Bundles small jobs behind one Callable: twelve numbered cases and a default. The int passed to a
 * constructor picks which job call() runs, and the two Object fields are its operands, cast to
 * whatever that case needs. Several cases read futures through MddUtil.getDoneUnchecked, so those
 * futures are expected to be complete before call() runs. Case 0 checks that the groups switching
 * base model are fully downloaded, case 2 loads a preloaded manifest, and the default case
 * decrypts a stream. The other cases are lookups, merges and log-and-forward steps.
 */
package unnamed;

import android.net.Uri;

import java.util.Optional;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.logging.Level;

import javax.crypto.Cipher;

/** Runs one of several small tasks, selected by the index given at construction. */
public final class MultiTaskCallable implements Callable {
    /**
     * Selects the job in call(). Values 0 to 11 pick a numbered case, and any other value picks
     * the decryption branch.
     */
    private final int switching_field;
    /**
     * First operand. Depending on the case it holds a future, a stream, a store, an updater or a
     * config holder.
     */
    public final Object val$fileGroupsWithUnfinishedDownload;
    /**
     * Second operand, cast per case like the first.
     */
    public final Object val$downloadedFileGroups;

    public MultiTaskCallable(Object obj, Object obj2, int n) {
        this.switching_field = n;
        this.val$fileGroupsWithUnfinishedDownload = obj;
        this.val$downloadedFileGroups = obj2;
    }

    /**
     * Decryption form. The key bytes go into val$downloadedFileGroups and the ciphertext stream
     * into val$fileGroupsWithUnfinishedDownload, the reverse of the argument order.
     */
    public MultiTaskCallable(byte[] bytes, InputStream stream, int n) {
        this.switching_field = n;
        this.val$downloadedFileGroups = bytes;
        this.val$fileGroupsWithUnfinishedDownload = stream;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.switching_field) {
            default: {
                // Decrypts the AES-GCM payload read from the stream with the given key bytes.
                Trustlet trustlet = CipherConstants.INSTANCE;
                Object object = this.val$fileGroupsWithUnfinishedDownload;
                Object keyObject = this.val$downloadedFileGroups;
                try {
                    KeyBytes keyBytes = KeyBytes.fromBytes(new byte[0]);
                    byte[] key = (byte[]) keyObject;
                    AesGcmKey keyHolder = new AesGcmKey(key, keyBytes);
                    // The whole stream is read into memory before any check. The finally block
                    // closes it whether decryption succeeds or throws.
                    byte[] byArray = StreamUtils.toByteArray((InputStream) object);
                    if (byArray == null) {
                        throw new NullPointerException("ciphertext is null");
                    }
                    int length = byArray.length;
                    byte[] prefix = keyHolder.outputPrefix;
                    int prefixLength = prefix.length;
                    // The input must hold the output prefix, a 12-byte nonce and a 16-byte GCM
                    // tag, hence prefixLength + 28.
                    if (length < prefixLength + 28) {
                        throw new GeneralSecurityException("ciphertext too short");
                    }
                    // Input that does not begin with the key's output prefix is refused before the
                    // cipher is set up.
                    if (!ByteUtil.startsWith(prefix, byArray)) {
                        throw new GeneralSecurityException("Decryption failed (OutputPrefix mismatch).");
                    }
                    // The 12 bytes right after the prefix form the nonce.
                    AlgorithmParameterSpec spec = AesGcmUtil.getParams(byArray, prefixLength, 12);
                    Cipher cipher = AesGcmUtil.getCipher();
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    cipher.init(2, keyHolder.key, spec);
                    // Decrypts everything after the nonce, tag included, and a tag mismatch makes
                    // doFinal throw. Example: with a 5-byte prefix and 50 input bytes, the nonce
                    // is bytes 5 to 16, doFinal covers 33 bytes, and 17 bytes of plaintext come
                    // back.
                    return cipher.doFinal(byArray, prefixLength + 12, length - prefixLength - 12);
                }
                finally {
                    ((InputStream) object).close();
                }
            }
            // Refreshes a snapshot. It builds an UpdateRequest from the flags with a single
            // GroupKeyExtractor and runs it on the snapshot URI through the source's executor
            // holder.
            case 11: {
                GroupKeyExtractor extractor = new GroupKeyExtractor((char[]) null);
                Object flags = this.val$downloadedFileGroups;
                Object object = this.val$fileGroupsWithUnfinishedDownload;
                try {
                    ExecutorHolder3 executorHolder = ((SnapshotUpdater) object).source.getExecutorHolder();
                    Uri uri = ((SnapshotUpdater) object).uri;
                    UpdateRequest request = new UpdateRequest((UpdateFlags) flags);
                    request.extractors = new GroupKeyExtractor[]{extractor};
                    Void ignored = (Void) executorHolder.update(uri, request);
                }
                catch (RuntimeException | IOException iOException) {
                    // Update failures are logged asynchronously as warnings with the updater's
                    // label and then swallowed, so the job still returns null.
                    Object[] objectArray = new Object[1];
                    SnapshotUpdater updater = (SnapshotUpdater) object;
                    SnapshotSource source = updater.source;
                    Level level = Level.WARNING;
                    Dispatcher dispatcher = source.getDispatcher();
                    objectArray[0] = updater.label;
                    MddUtil.logAsync(level, dispatcher, iOException, "Failed to update snapshot for %s flags may be stale.", objectArray);
                }
                return null;
            }
            case 10: {
                Object object = this.val$downloadedFileGroups;
                // Looks up the download future stored under the key and wraps it in MaybeValue.
                // For a missing key, Map.get hands null to MaybeValue.of.
                return MaybeValue.of((ListenableFuture) ((Map) ((GroupStore) this.val$fileGroupsWithUnfinishedDownload).downloads).get(object));
            }
            case 9: {
                Object object = this.val$downloadedFileGroups;
                // Returns true when the store already holds a download for the key, boxed as the
                // Callable result.
                return ((Map) ((GroupStore) this.val$fileGroupsWithUnfinishedDownload).downloads).containsKey(object);
            }
            case 8: {
                Object object = this.val$downloadedFileGroups;
                ((MddManager2) this.val$fileGroupsWithUnfinishedDownload).update((MaybeValue) object);
                return null;
            }
            case 7: {
                Object object = this.val$downloadedFileGroups;
                Object source = this.val$fileGroupsWithUnfinishedDownload;
                ListenableFuture noneFuture = SafetyFeature.NONE_FUTURE;
                // Both futures must already be done. The second result wins only when the first is
                // UNSET and the second is not; when both are UNSET, or the first is set, the first
                // is returned.
                RoleResult first = (RoleResult) MddUtil.getDoneUnchecked((Future) source);
                RoleResult second = (RoleResult) MddUtil.getDoneUnchecked((Future) object);
                int status = first.status;
                int unset = StatusConstants.UNSET;
                if (status == unset && second.status != unset) {
                    return second;
                }
                return first;
            }
            case 6: {
                String name = SafetyConstants.NAME;
                // Walks the map from role name to download future. The first role not DOWNLOADED
                // ends the walk with NOT_STARTED. INITIALIZED needs every role downloaded, which
                // an empty map also gives.
                Iterator iterator = ((FdMap) this.val$fileGroupsWithUnfinishedDownload).entrySet().unmodifiableIterator();
                while (iterator.hasNext()) {
                    Object[] objectArray = new Object[3];
                    Object config = this.val$downloadedFileGroups;
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    SafetyDownloadStatus downloadStatus = (SafetyDownloadStatus) MddUtil.getDoneUnchecked((Future) entry.getValue());
                    objectArray[0] = ((EngineConfig) config).featureName;
                    objectArray[1] = key;
                    int n = downloadStatus.status;
                    objectArray[2] = DownloadStatusUtil.toStatusName(n);
                    String.format("Safety download status for feature %s, role %s: %s.", objectArray);
                    if (n != DownloadStatusUtil.DOWNLOADED) {
                        return InitState.NOT_STARTED;
                    }
                }
                return InitState.INITIALIZED;
            }
            case 5: {
                ValueHolder holder = ((FeatureConfigHolder) this.val$fileGroupsWithUnfinishedDownload).holder;
                // Decrypts the given file using the holder kept by the FeatureConfigHolder.
                return FeatureMapper.decryptFile((File) this.val$downloadedFileGroups, holder);
            }
            case 4: {
                Object object = this.val$downloadedFileGroups;
                Object source = this.val$fileGroupsWithUnfinishedDownload;
                LogTag logTag = AiCoreFeatureManager.logger;
                FileGroup current = (FileGroup) MddUtil.getDoneUnchecked((Future) source);
                FileGroup pending = (FileGroup) MddUtil.getDoneUnchecked((Future) object);
                // With no pending group the result is built from an empty list, even if a current
                // group exists. Otherwise the pending group comes first and the current one is
                // appended when present.
                if (pending == null) {
                    int d = ImmutableList.d;
                    return KnownFeatures.fromFileGroups(EmptyList.INSTANCE);
                }
                int d = ImmutableList.d;
                ListAccumulator listAccumulator = new ListAccumulator();
                listAccumulator.add(pending);
                if (current != null) {
                    listAccumulator.add(current);
                }
                return KnownFeatures.fromFileGroups(listAccumulator.build());
            }
            case 3: {
                Object object = this.val$downloadedFileGroups;
                Object source = this.val$fileGroupsWithUnfinishedDownload;
                LogTag logTag = AiCoreFeatureManager.logger;
                // Passes the switch state on only when it is present and the flag is true. In
                // every other outcome it logs and returns an empty Optional.
                Optional optional = (Optional) MddUtil.getDoneUnchecked((Future) source);
                Boolean bl = (Boolean) MddUtil.getDoneUnchecked((Future) object);
                if (optional.isEmpty()) {
                    LogHelper.logAt(AiCoreFeatureManager.logger.atInfo(), "No file groups switching base model", '\u00a4');
                    return Optional.empty();
                }
                BaseModelSwitchState state = (BaseModelSwitchState) optional.get();
                if (bl.booleanValue()) {
                    ((FeatureLog) ((FeatureLog) AiCoreFeatureManager.logger.atInfo()).withSite(163))
                            .log("File groups switching base model: %s", state.getFileGroupsSwitchingBaseModel());
                    return Optional.of(state);
                }
                ((FeatureLog) ((FeatureLog) AiCoreFeatureManager.logger.atInfo()).withSite(162))
                        .log("File groups can not switch base model: %s", state.getFileGroupsSwitchingBaseModel());
                return Optional.empty();
            }
            case 2: {
                Object object = this.val$downloadedFileGroups;
                try {
                    // Decrypts the manifest file through the decryption holder, then parses the
                    // resulting stream as a GroupList.
                    ValueHolder holder = FeatureMapper.connectTrustyDecrypt();
                    InputStream stream = FeatureMapper.decryptFile((File) object, holder);
                    ExtensionRegistry emptyRegistry = ExtensionRegistry.a;
                    SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
                    ExtensionRegistry registry = ExtensionRegistry.a;
                    GeneratedMessage defaultInstance = GroupList.DEFAULT_INSTANCE;
                    CodedInputStream input = CodedInputStream.newInstance(stream);
                    GeneratedMessage message = defaultInstance.n();
                    // Parses the manifest, turning every parse failure into an InvalidProtoException.
                    try {
                        ProtoSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
                        schema.mergeFrom(message, CodedInputHelper.wrap(input), registry);
                        schema.makeImmutable(message);
                    }
                    catch (InvalidProtoException e) {
                        throw e.thrownFromInputStream ? new InvalidProtoException(e) : e;
                    }
                    catch (UninitializedProtoException e) {
                        throw e.asInvalidProtoException();
                    }
                    catch (IOException e) {
                        if (e.getCause() instanceof InvalidProtoException) {
                            throw (InvalidProtoException) e.getCause();
                        }
                        throw new InvalidProtoException(e);
                    }
                    catch (RuntimeException e) {
                        if (e.getCause() instanceof InvalidProtoException) {
                            throw (InvalidProtoException) e.getCause();
                        }
                        throw e;
                    }
                    GeneratedMessage.A(message);
                    return (GroupList) message;
                }
                catch (Exception exception) {
                    ((FeatureLog) ((FeatureLog) ((FeatureLog) PreloadManifestParser.logger.atError()).withCause(exception)).withSite(79))
                            .log("Failed to parse preloaded data file manifest file %s.", object);
                    // Any failure, whether in decryption or parsing, is logged with the file and
                    // replaced by the default GroupList, so callers always receive a manifest.
                    return GroupList.DEFAULT_INSTANCE;
                }
            }
            case 1: {
                Object object = this.val$downloadedFileGroups;
                // Delegates to MergeUtil.merge, passing the first field as its first argument.
                return MergeUtil.merge((MergeInputA) this.val$fileGroupsWithUnfinishedDownload, (MergeInputB) object);
            }
            case 0:
        }
        // Checks the switch condition. The first field is a future of an Optional
        // BaseModelSwitchState, such as BaseModelSwitchDetector.apply returns, and the second is a
        // future of the file-group list.
        Optional optional = (Optional) MddUtil.getDoneUnchecked((Future) this.val$fileGroupsWithUnfinishedDownload);
        // When no switch is pending, the condition counts as not fulfilled.
        if (optional.isEmpty()) {
            LogHelper.logAt(MddManager.logger.atWarning(), "No base model switch detected.", '.');
            return false;
        }
        Object object = this.val$downloadedFileGroups;
        ImmutableList switchingGroups = ((BaseModelSwitchState) optional.get()).getFileGroupsSwitchingBaseModel();
        List list = (ImmutableList) MddUtil.getDoneUnchecked((Future) object);
        int n = list.size();
        // Only groups named in the switching list are inspected, and the first file in them not
        // yet downloaded returns false. Example: with switching list [a] and group a holding one
        // downloaded and one pending file, the result is false; if only group b has a pending
        // file, the result is true.
        for (int n3 = 0; n3 < n; n3++) {
            FileGroup fileGroup = (FileGroup) list.get(n3);
            if (switchingGroups.contains(fileGroup.groupName)) {
                Iterator iterator = fileGroup.files.iterator();
                while (iterator.hasNext()) {
                    if (!((FileEntry) iterator.next()).downloaded) {
                        ((FeatureLog) ((FeatureLog) MddManager.logger.atWarning()).withSite(45))
                                .log("Pending filegroup %s is not fully downloaded.", fileGroup.groupName);
                        return false;
                    }
                }
            }
        }
        // Reached when every file of every switching group is downloaded, or when no listed group
        // is in the switching list.
        LogHelper.logAt(MddManager.logger.atWarning(), "Base model switch condition fulfilled.", ',');
        return true;
    }
}
