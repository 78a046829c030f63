/*
 * Gathers static helpers for a file-download module and the libraries it leans on: future
 * combinators that forward to dedicated future types, protobuf map, list and UTF-8 helpers, URI
 * and file-key builders, a length-prefixed CRC32 record format, Base64 protos kept in shared
 * preferences, executor construction, and StatsLog atom encoding. File keys go from buildFileKey
 * through serializeFileKeyForVersion to a string joined with | and back through
 * deserializeFileKey. Both ends choose their layout from the integer stored under
 * mdd_file_key_version in the gms_icing_mdd_migrations preferences, so that value must not change
 * between writing a key and reading it. serializeProtosToBuffer writes records that
 * parseProtosFromBuffer reads back in the same order. getCurrentProcessName caches the process
 * name in a static field, getInstance lazily creates a shared instance under the class lock, and
 * logEvent routes each event code to the builder of one stats atom.
 */
package unnamed;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.StrictMode;
import android.os.SystemClock;
import android.system.Os;
import android.system.StructStat;
import android.util.Base64;
import android.util.Log;
import android.util.StatsEvent;
import android.util.StatsLog;

import com.google.android.apps.aicore.R;

import java.time.Instant;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.zip.CRC32;

public class MddUtil {
    public static String tagPrefix;

    /**
     * Set by the first call to getCurrentProcessName and returned from then on; there is no lock,
     * so two racing first calls may each query the platform and store the same name.
     */
    private static String processName;

    public static Boolean enabled;

    private static MddUtil instance;

    public static Boolean debuggable;

    public MddUtil(byte[] bytes) {
        this();
    }

    public MddUtil() {
    }

    public MddUtil(byte[] first, byte[] second, byte[] third, byte[] fourth) {
        this();
    }

    public MddUtil(byte[] first, byte[] second, byte[] third, char[] fourth) {
        this((byte[]) null);
    }

    public MddUtil(byte[] first, byte[] second, char[] third, byte[] fourth) {
        this((byte[]) null);
    }

    public MddUtil(float[] values) {
        this();
    }

    public MddUtil(Context context) {
        context.getPackageName();
        AccountManager.get(context);
    }

    public MddUtil(short[] first, char[] second) {
        new HashSet<>();
    }

    public MddUtil(short[] first, short[] second) {
    }

    public MddUtil(byte[] first, byte[] second, short[] third) {
        Math.max(5, 10);
    }

    public static Executor rejectionSafeExecutor(final Executor executor, final BaseFuture future) {
        return BaseFuture.rejectionSafeExecutor(executor, future);
    }

    /**
     * Builds the same ListCombiningFuture as allAsList, with flag true and a null third argument,
     * but accepts any Iterable instead of varargs.
     */
    public static ListenableFuture nonCancellingAll(Iterable iterable) {
        return new ListCombiningFuture(ImmutableList.copyOf(iterable), true, null);
    }

    /**
     * Returns the shared INSTANCE once that static field is set; while it is still null a fresh
     * ImmediateVoidFuture is returned instead, so callers must not compare results by identity.
     */
    public static ListenableFuture immediateVoidFuture() {
        ImmediateVoidFuture immediateVoidFuture = ImmediateVoidFuture.INSTANCE;
        if (immediateVoidFuture != null) {
            return immediateVoidFuture;
        }
        return new ImmediateVoidFuture();
    }

    public static AsyncResult immediateFailedFuture(Throwable th) {
        // getClass() on th throws NullPointerException for a null cause before any future is
        // built.
        th.getClass();
        return new FailedFuture(th);
    }

    public static ListenableFuture immediateFuture(Object obj) {
        return ImmediateFutures.of(obj);
    }

    public static ListenableFuture nonCancellationPropagating(ListenableFuture listenableFuture) {
        return NonCancellationFuture.of(listenableFuture);
    }

    public static ListenableFuture submitCallable(Callable callable, Executor executor) {
        return SubmittedTask.submit(callable, executor);
    }

    public static AsyncResult submitTask(AsyncCallable asyncWork, Executor executor) {
        return SubmittedTask.submit(asyncWork, executor);
    }

    public static ListenableFuture withTimeout(ListenableFuture listenableFuture, long timeout, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        return TimeLimitedFuture.of(listenableFuture, timeout, timeUnit, scheduledExecutorService);
    }

    public static Object getDoneUnchecked(Future future) {
        return BaseFuture.getDoneUnchecked(future);
    }

    public static void addCallback(ListenableFuture listenableFuture, FutureCallback callback, Executor executor) {
        CallbackListener.addCallback(listenableFuture, callback, executor);
    }

    public static void propagateCancellation(ListenableFuture listenableFuture, Future future) {
        BaseFuture.propagateCancellation(listenableFuture, future);
    }

    public static void linkFutures(ListenableFuture listenableFuture, Future future) {
        // A null source fails fast here. The checks then run in order: a target that is already
        // done needs nothing; a source that is already done only has its cancellation copied over
        // once; otherwise one listener is registered on both futures.
        listenableFuture.getClass();
        if (future.isDone()) {
            return;
        }
        if (listenableFuture.isDone()) {
            propagateCancellation(listenableFuture, future);
            return;
        }
        LinkingListener linkingListener = new LinkingListener(listenableFuture, future, 0);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        // The same listener goes on both futures with DirectExecutor, so it runs on whichever
        // thread completes either one. future must really be a ListenableFuture, or the cast in
        // the following statement throws ClassCastException after the first listener is already
        // attached.
        listenableFuture.addListener(linkingListener, directExecutor);
        ((ListenableFuture) future).addListener(linkingListener, directExecutor);
    }

    /**
     * The allSucceedOf variants pass false and the allCompleteOf variants pass true as the first
     * ListenableFutureList argument; that flag is the only difference between the two pairs.
     */
    public static ListenableFutureList allSucceedOf(Iterable iterable) {
        return new ListenableFutureList(false, ImmutableList.copyOf(iterable));
    }

    @SafeVarargs
    public static ListenableFutureList allSucceedOfArray(ListenableFuture... futures) {
        return new ListenableFutureList(false, ImmutableList.copyOf(futures));
    }

    public static ListenableFutureList allCompleteOf(Iterable iterable) {
        return new ListenableFutureList(true, ImmutableList.copyOf(iterable));
    }

    @SafeVarargs
    public static ListenableFutureList allCompleteOfArray(ListenableFuture... futures) {
        return new ListenableFutureList(true, ImmutableList.copyOf(futures));
    }

    /** Appends every char the reader has left to out; returns the count. */
    public static long readAllInto(Reader reader, StringBuilder out) throws IOException {
        char[] buffer = new char[2048];
        long total = 0;
        // total grows only after each chunk is appended, and a read returning -1 ends the loop
        // without adding to it. For example, 5000 chars delivered as 2048, 2048 and 904 give a
        // total of 5000.
        for (int count; (count = reader.read(buffer)) != -1; total += count) {
            out.append(buffer, 0, count);
        }
        return total;
    }

    /** The future of the list of all values; it fails as soon as one input fails. */
    @SafeVarargs
    public static FutureWrapper allAsList(ListenableFuture... futures) {
        return new ListCombiningFuture(ImmutableList.copyOf(futures), true, null);
    }

    public static long[] toLongArray(Collection collection) {
        // Works on a toArray snapshot, so the result length is the collection's size at that
        // moment.
        Object[] array = collection.toArray();
        int length = array.length;
        long[] result = new long[length];
        for (int i = 0; i < length; i++) {
            Object obj = array[i];
            // getClass() turns a null element into NullPointerException, and a non-Number element
            // fails the cast with ClassCastException. longValue truncates, so a Double 2.9 becomes
            // 2.
            obj.getClass();
            result[i] = ((Number) obj).longValue();
        }
        return result;
    }

    /**
     * Clamps instead of wrapping: 3_000_000_000L gives Integer.MAX_VALUE, -3_000_000_000L gives
     * Integer.MIN_VALUE, and 42L stays 42.
     */
    public static int saturatedToInt(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static int clampSize(int value, int min) {
        CommonUtil.checkArgument(true, "min (%s) must be less than or equal to max (%s)", min, 1073741823);
        // The value is raised to at least min and then capped at 1073741823 (2^30 - 1). For
        // example, clampSize(5, 10) is 10, clampSize(500, 10) is 500 and
        // clampSize(Integer.MAX_VALUE, 0) is 1073741823; a min above the cap still yields
        // 1073741823 because the cap is applied last.
        return Math.min(Math.max(value, min), 1073741823);
    }

    /**
     * Builds a message such as overflow: checkedAdd(1, 2) from the method name and both operands;
     * a true condition does nothing.
     */
    public static void checkNoOverflow(boolean condition, String methodName, long first, long second) {
        if (!condition) {
            throw new ArithmeticException("overflow: " + methodName + "(" + first + ", " + second + ")");
        }
    }

    public static void checkNoRounding(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Reads a KeysetProto from the InputStream held in messageDescriptor.value and wraps it with
     * KeysetHolder.fromKeyset. Any failure, checked or not, leaves through sneakyThrow without
     * being declared.
     */
    public static KeysetHolder parseFromStream(MessageDescriptor messageDescriptor) {
        try {
            KeysetProto keyset;
            // The stream is closed in the finally block whether parsing succeeds or throws, so the
            // caller hands over ownership of it.
            try {
                InputStream input = (InputStream) messageDescriptor.value;
                ParseRegistry registry = ParseRegistry.EMPTY;
                ProtoMessage defaultInstance = KeysetProto.DEFAULT_INSTANCE;
                // Parsing merges into a fresh mutable instance through the schema for its class,
                // and makeImmutable then freezes it before the message is checked and returned.
                CodedInput codedInput = CodedInput.newInstance(input);
                ProtoMessage message = defaultInstance.newMutableInstance();
                try {
                    if (false) {
                        throw (InvalidProtoException) null;
                    }
                    MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message);
                    schema.mergeFrom(message, CodedInputReader.forCodedInput(codedInput), registry);
                    schema.makeImmutable(message);
                } catch (InvalidProtoException e) {
                    // An InvalidProtoException flagged fromInputStream is wrapped in a new
                    // InvalidProtoException; any other one passes through as it is.
                    throw e.fromInputStream ? new InvalidProtoException(e) : e;
                } catch (UninitializedProtoException e) {
                    throw e.toInvalidProtoException();
                } catch (IOException e) {
                    // An IOException or RuntimeException whose cause is an InvalidProtoException
                    // is unwrapped to that cause, so callers see one exception type for malformed
                    // data. Other IOExceptions are wrapped, and other RuntimeExceptions are
                    // rethrown.
                    if (e.getCause() instanceof InvalidProtoException) {
                        throw (InvalidProtoException) e.getCause();
                    }
                    throw new InvalidProtoException(e);
                } catch (RuntimeException e) {
                    if (e.getCause() instanceof InvalidProtoException) {
                        throw (InvalidProtoException) e.getCause();
                    }
                    throw e;
                }
                ProtoMessage.checkInitialized(message);
                keyset = (KeysetProto) message;
            } finally {
                ((InputStream) messageDescriptor.value).close();
            }
            return KeysetHolder.fromKeyset(keyset);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Parses bytes as a SerializedKeyProto and turns it into a key object. If the primitive
     * registry has no parser for the pair of the entry's class and type URL, the entry is kept
     * unparsed inside a LegacyKeyEntry; otherwise the registry parses it. serializeKey reverses
     * both paths.
     */
    public static MddUtil fromSerializedBytes(byte[] bytes) throws GeneralSecurityException {
        SerializedKeyProto keyProto;
        try {
            if (false) {
                throw (IOException) null;
            }
            ParseRegistry extensionRegistry = ParseRegistry.EMPTY;
            ProtoMessage message = ProtoMessage.parsePartialFrom(SerializedKeyProto.DEFAULT_INSTANCE, bytes, 0, bytes.length, extensionRegistry);
            ProtoMessage.checkInitialized(message);
            keyProto = (SerializedKeyProto) message;
        } catch (IOException e) {
            // A parse IOException surfaces as GeneralSecurityException, with the original
            // exception as its cause.
            throw new GeneralSecurityException("Failed to parse proto", e);
        }
        PrimitiveRegistry primitiveRegistry = PrimitiveRegistry.INSTANCE;
        KeyEntry keyEntry = KeyEntry.create(keyProto);
        PrimitiveRegistry.Parsers extensionField = primitiveRegistry.keyParsers.get();
        KeyIdentifier keyIdentifier = new KeyIdentifier(keyEntry.getClass(), keyEntry.typeUrl);
        if (!((Map) extensionField.entries).containsKey(keyIdentifier)) {
            return new LegacyKeyEntry(keyEntry);
        }
        return primitiveRegistry.parseKey(keyEntry);
    }

    public static byte[] serializeKey(MddUtil mddUtil) throws GeneralSecurityException {
        // A LegacyKeyEntry returns the exact bytes it was created from; any other key is first
        // serialized through the registry into a KeyEntry.
        if (mddUtil instanceof LegacyKeyEntry) {
            return ((LegacyKeyEntry) mddUtil).serialization.value.toByteArray();
        }
        return ((KeyEntry) PrimitiveRegistry.INSTANCE.serializeKey(mddUtil, KeyEntry.class)).value.toByteArray();
    }

    public static int computeMapFieldSize(int fieldNumber, Object obj, Object descriptor) {
        ProtoReference protoReference = (ProtoReference) obj;
        MessageDescriptor messageDescriptor = (MessageDescriptor) descriptor;
        // An empty map counts 0 bytes. Otherwise each entry adds the tag size for fieldNumber plus
        // the length-delimited size of the encoded entry, so three entries count three tags, three
        // length prefixes and three entry bodies.
        if (protoReference.isEmpty()) {
            return 0;
        }
        Iterator it = protoReference.entrySet().iterator();
        int size = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            size += CodedSizes.computeTagSize(fieldNumber) + CodedSizes.computeLengthDelimitedSize(MessageDescriptor.computeEntrySize((ExtensionField) messageDescriptor.value, entry.getKey(), entry.getValue()));
        }
        return size;
    }

    public static boolean isNotMutable(Object obj) {
        return !((ProtoReference) obj).mutable;
    }

    /**
     * Returns obj itself when other is empty. Otherwise an immutable target is swapped for a
     * mutable copy before putAll, so the caller must store the returned object rather than assume
     * obj changed in place.
     */
    public static Object mergeMaps(Object obj, Object other) {
        ProtoReference protoReference = (ProtoReference) obj;
        ProtoReference otherReference = (ProtoReference) other;
        if (!otherReference.isEmpty()) {
            if (!protoReference.mutable) {
                protoReference = protoReference.mutableCopy();
            }
            protoReference.ensureMutable();
            if (!otherReference.isEmpty()) {
                protoReference.putAll(otherReference);
            }
        }
        return protoReference;
    }

    public static Object newMapField() {
        return ProtoReference.EMPTY.mutableCopy();
    }

    public static void makeMapImmutable(Object obj) {
        ((ProtoReference) obj).makeImmutable();
    }

    /**
     * Reads the object stored at a raw field offset through UnsafeAccess. offset must belong to a
     * ProtoList field of obj's class, or the cast fails.
     */
    static ProtoList getListField(Object obj, long offset) {
        return (ProtoList) UnsafeAccess.getObject(obj, offset);
    }

    public static void makeListImmutable(Object obj, long offset) {
        getListField(obj, offset).makeImmutable();
    }

    /**
     * There are three cases. When both lists are non-empty, other's elements are appended to obj's
     * list, which is first copied with capacity size + otherSize if it isn't modifiable. When only
     * obj's list is non-empty, obj keeps it. When obj's list is empty, obj's field is set to the
     * very list object other holds, so both messages then share it. Example: sizes 0 and 3 store
     * other's list in obj.
     */
    public static void mergeLists(Object obj, Object other, long offset) {
        ProtoList listField = getListField(obj, offset);
        ProtoList otherField = getListField(other, offset);
        int size = listField.size();
        int otherSize = otherField.size();
        if (size > 0 && otherSize > 0) {
            if (!listField.isModifiable()) {
                listField = listField.mutableCopyWithCapacity(otherSize + size);
            }
            listField.addAll(otherField);
        }
        if (size > 0) {
            otherField = listField;
        }
        UnsafeAccess.putObject(obj, offset, otherField);
    }

    /**
     * Makes sure obj's field at offset holds a modifiable list and returns it. An unmodifiable
     * list is replaced by a copy whose capacity is 10 when empty, or double its size otherwise
     * (size 4 gives 8). The copy is written back so later reads see it.
     */
    public static List mutableListAt(Object obj, long offset) {
        ProtoList listField = getListField(obj, offset);
        if (!listField.isModifiable()) {
            int size = listField.size();
            if (size == 0) {
                size = 10;
            } else {
                size += size;
            }
            listField = listField.mutableCopyWithCapacity(size);
            UnsafeAccess.putObject(obj, offset, listField);
        }
        return listField;
    }

    public static synchronized MddUtil getInstance() {
        if (instance == null) {
            instance = new MddUtil((short[]) null, (char[]) null);
        }
        return instance;
    }

    /**
     * Appends str to the text of the last path rather than adding a new segment: path /a/b with
     * .tmp becomes /a/b.tmp, and buildUpon keeps the rest of the URI.
     */
    public static Uri appendPathSuffix(Uri uri, String str) {
        return uri.buildUpon().path(String.valueOf(uri.getPath()).concat(str)).build();
    }

    public static ListenableFuture recoverFromFailure(ListenableFuture listenableFuture) {
        return FutureChain.transform(listenableFuture, new RecoverFunction(), DirectExecutor.INSTANCE);
    }

    /**
     * Always throws AppendUnsupportedException naming the factory, but first closes the stream it
     * was given so the caller doesn't leak it; a null stream is accepted.
     */
    public static OutputStream unsupportedAppendStream(StreamFactory streamFactory, OutputStream outputStream) throws IOException {
        if (outputStream != null) {
            outputStream.close();
        }
        throw new AppendUnsupportedException("wrapForAppend not supported by ".concat(streamFactory.name()));
    }

    /**
     * String.format runs only when the check fails, so the normal path pays nothing beyond
     * building the varargs array.
     */
    public static void checkArgumentFormat(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    /**
     * Takes the parent of the files directory in device-protected storage, that is, the directory
     * that contains files there.
     */
    public static File getDeviceProtectedDir(Context context) {
        return getFilesDirSafely(context.createDeviceProtectedStorageContext()).getParentFile();
    }

    /**
     * Calls getFilesDir up to twice with a 100 ms sleep in between, blocking the calling thread. A
     * second null becomes IllegalStateException rather than a later NullPointerException.
     */
    public static File getFilesDirSafely(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir != null) {
            return filesDir;
        }
        SystemClock.sleep(100L);
        File retriedFilesDir = context.getFilesDir();
        if (retriedFilesDir == null) {
            throw new IllegalStateException("getFilesDir returned null twice.");
        }
        return retriedFilesDir;
    }

    /**
     * Finds the raw resource named str in the package that owns R.raw.mdd_metadata, skips skip
     * bytes, reads up to length bytes (a length of 0 or less means to the end), and decodes the
     * collected bytes as UTF-8.
     */
    public static String readRawResourceText(Context context, String str, long skip, int length) {
        Resources resources = context.getApplicationContext().getResources();
        InputStream openRawResource = resources.openRawResource(resources.getIdentifier(str, "raw", resources.getResourcePackageName(R.raw.mdd_metadata)));
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (openRawResource) {
            openRawResource.skip(skip);
            if (length <= 0) {
                length = Integer.MAX_VALUE;
            }
            int read;
            // Each read asks for at most min(length, 1024) bytes, so the loop never reads past the
            // limit: length 1500 reads 1024 bytes, then up to 476. Decoding waits until all bytes
            // are gathered, so a multi-byte character split across two reads still decodes whole.
            while (length > 0 && (read = openRawResource.read(buffer, 0, Math.min(length, 1024))) != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
                length -= read;
            }
            openRawResource.close();
        } catch (IOException e) {
            // An IOException from skipping or reading is rethrown unchecked with that message.
            throw new RuntimeException("Failed to read license or metadata text.", e);
        }
        try {
            return byteArrayOutputStream.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Unsupported encoding UTF8. This should always be supported.", e);
        }
    }

    /**
     * Runs each listener in the map's iteration order, inside a trace scope named after its key.
     * The scope is closed on both paths. If the listener throws, a failure while closing is added
     * as suppressed, the original is rethrown, and the remaining listeners don't run.
     */
    public static void runStartupListeners(Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            StartupScope scope = CommonUtil.startTrace("com/google/android/libraries/processinit/startup/ApplicationStartupListenerModule", "runListeners", 56, (String) entry.getKey(), 1);
            try {
                ((StartupListener) ((DispatcherProvider) entry.getValue()).get()).onStartup();
            } catch (Throwable th) {
                try {
                    scope.close();
                } catch (Throwable closeError) {
                    th.addSuppressed(closeError);
                }
                throw th;
            }
            scope.close();
        }
    }

    public static String getCurrentProcessName() {
        String str = processName;
        if (str != null) {
            return str;
        }
        String currentName = Application.getProcessName();
        processName = currentName;
        return currentName;
    }

    public static SharedPreferences getPhenotypeStickyPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("PhenotypeStickyAccount", 0);
    }

    public static void logAsync(Level level, Executor executor, Throwable th, String str, Object... args) {
        executor.execute(TraceContext.wrap(new LogRunnable(level, th, str, args, 2)));
    }

    /**
     * 1 to 4 map to MALFORMED, UNKNOWN_OPTION, INVALID_ENCODING and INVALID_PAYLOAD; any other
     * value, including 0, gives the text null.
     */
    public static String errorCodeName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return "null";
                    }
                    return "INVALID_PAYLOAD";
                }
                return "INVALID_ENCODING";
            }
            return "UNKNOWN_OPTION";
        }
        return "MALFORMED";
    }

    /**
     * Builds an mdd-module URI whose relative path is TaskPeriods, plus the optional suffix, plus
     * .pb (suffix abc gives TaskPeriodsabc.pb), and passes a request for it to the factory.
     */
    public static TimeSource scheduleMaintenanceTask(Context context, TaskSchedulerFactory taskSchedulerFactory, MaybeValue maybeValue) {
        MddUriBuilder mddUri = new MddUriBuilder(context);
        mddUri.setModule("mdd");
        mddUri.setRelativePath(getPbFileName("TaskPeriods", maybeValue));
        Uri uri = mddUri.build();
        TaskRequestBuilder requestBuilder = TaskRequest.newBuilder();
        requestBuilder.setUri(uri);
        requestBuilder.setSchema(TaskConstraints.INSTANCE);
        return taskSchedulerFactory.create(requestBuilder.build());
    }

    public static TaskExtras buildTaskExtras(String str, long periodSeconds, int networkState, MaybeValue maybeValue) {
        ValueHolder extras = new ValueHolder((byte[]) null, (byte[]) null, (byte[]) null);
        extras.putString("MDD_TASK_TAG_KEY", str);
        // Integer division truncates: 86400 seconds give 24 hours and 5400 seconds give 1.
        extras.putLong("MDD_TASK_PERIOD_HOURS_KEY", periodSeconds / 3600L);
        extras.putString("MDD_TASK_NETWORK_STATE_KEY", networkStateName(networkState));
        // When maybeValue yields no value, battery-not-low falls back to false, while charging and
        // device-idle fall back to true.
        ValueHolder withBatteryCondition = extras.putBoolean("MDD_TASK_REQUIRES_BATTERY_NOT_LOW_KEY", (Boolean) maybeValue.transform(new ConditionFactory(8)).or(false));
        MaybeValue chargingCondition = maybeValue.transform(new ConditionFactory(9));
        Boolean defaultValue = true;
        return withBatteryCondition.putBoolean("MDD_TASK_REQUIRES_CHARGING_KEY", (Boolean) chargingCondition.or(defaultValue)).putBoolean("MDD_TASK_REQUIRES_DEVICE_IDLE_KEY", (Boolean) maybeValue.transform(new ConditionFactory(10)).or(defaultValue)).build();
    }

    public static ValueHolder newAllSucceedGroup(Iterable iterable) {
        return new ValueHolder(allSucceedOf(iterable));
    }

    @SafeVarargs
    public static ValueHolder newAllSucceedGroupArray(ListenableFuture... futures) {
        return new ValueHolder(allSucceedOfArray(futures));
    }

    public static PassThrough identityOf(PassThrough value) {
        return value;
    }

    /**
     * On an Android class loader, the given classes are instantiated with their no-argument
     * constructors; a class that asSubclass rejects is skipped, and any other failure becomes
     * ServiceConfigurationError. Elsewhere, ServiceLoader uses classLoader and falls back to the
     * default loader if that finds nothing. Either way, providers are sorted in reverse
     * PriorityComparator order and returned as an unmodifiable list.
     */
    public static List loadServices(Class cls, Iterable iterable, ClassLoader classLoader, ProviderPriority providerPriority) {
        Iterable load;
        if (isAndroidLoader(classLoader)) {
            ArrayList arrayList = new ArrayList();
            load = arrayList;
            for (Class provider : (Iterable<Class>) iterable) {
                Object obj = null;
                try {
                    obj = provider.asSubclass(cls).getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (ClassCastException e) {
                } catch (Throwable th) {
                    throw new ServiceConfigurationError(String.format("Provider %s could not be instantiated %s", provider.getName(), th), th);
                }
                if (obj != null) {
                    arrayList.add(obj);
                }
            }
        } else {
            load = ServiceLoader.load(cls, classLoader);
            if (!load.iterator().hasNext()) {
                load = ServiceLoader.load(cls);
            }
        }
        ArrayList providers = new ArrayList();
        for (Object next : load) {
            providerPriority.priorityOf(next);
            providers.add(next);
        }
        Collections.sort(providers, Collections.reverseOrder(new PriorityComparator(providerPriority)));
        return Collections.unmodifiableList(providers);
    }

    public static boolean isAndroidLoader(ClassLoader classLoader) {
        try {
            // Probes for android.app.Application without initializing it; any Exception, such as
            // ClassNotFoundException, means the loader isn't Android's.
            Class.forName("android.app.Application", false, classLoader);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Each interceptor wraps the channel built so far, so the last one in the list ends up
     * outermost: [A, B] yields InterceptingChannel(InterceptingChannel(channel, A), B).
     * channel.getClass() rejects a null channel up front.
     */
    public static CallChannel applyInterceptors(CallChannel channel, List list) {
        channel.getClass();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            channel = new InterceptingChannel(channel, (CallInterceptor) it.next());
        }
        return channel;
    }

    /**
     * The message uses the canonical name, for example com.example.Foo must be set; a class
     * without a canonical name, such as an anonymous one, shows as null.
     */
    public static void checkFieldSet(Object obj, Class cls) {
        if (obj == null) {
            throw new IllegalStateException(String.valueOf(cls.getCanonicalName()).concat(" must be set"));
        }
    }

    /**
     * Validates a four-byte sequence, then decodes it into a surrogate pair at chars[index] and
     * chars[index + 1]. The shift test combines the lead's low four bits with byte2 + 112 and is
     * nonzero exactly outside F0 90..BF, F1..F3 80..BF and F4 80..8F, which rejects overlong forms
     * and code points above U+10FFFF.
     */
    public static void decodeUtf8FourBytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] chars, int index) throws InvalidProtoException {
        if (isInvalidContinuation(byte2) || (((byte1 << 28) + (byte2 + 112)) >> 30) != 0 || isInvalidContinuation(byte3) || isInvalidContinuation(byte4)) {
            throw new InvalidProtoException("Protocol message had invalid UTF-8.");
        }
        int codePoint = ((byte1 & 7) << 18) | (continuationPayload(byte2) << 12) | (continuationPayload(byte3) << 6) | continuationPayload(byte4);
        // Example: F0 9F 98 80 gives code point 0x1F600. Then (0x1F600 >>> 10) + 55232 = 0xD83D,
        // and (0x1F600 & 1023) + 56320 = 0xDE00.
        chars[index] = (char) ((codePoint >>> 10) + 55232);
        chars[index + 1] = (char) ((codePoint & 1023) + 56320);
    }

    /**
     * Meant only for bytes 0..127, where the byte value is the char; a negative byte would be
     * sign-extended.
     */
    public static void decodeUtf8OneByte(byte byte1, char[] chars, int index) {
        chars[index] = (char) byte1;
    }

    public static void decodeUtf8ThreeBytes(byte byte1, byte byte2, byte byte3, char[] chars, int index) throws InvalidProtoException {
        // Rejects E0 followed by a byte below A0 (overlong), ED followed by A0 or above (the
        // UTF-16 surrogate range), and bad continuation bytes. Example: E2 82 AC decodes to (2 <<
        // 12) | (2 << 6) | 0x2C = 0x20AC.
        if (isInvalidContinuation(byte2) || ((byte1 == -32 && byte2 < -96) || ((byte1 == -19 && byte2 >= -96) || isInvalidContinuation(byte3)))) {
            throw new InvalidProtoException("Protocol message had invalid UTF-8.");
        }
        chars[index] = (char) (((byte1 & 15) << 12) | (continuationPayload(byte2) << 6) | continuationPayload(byte3));
    }

    public static void decodeUtf8TwoBytes(byte byte1, byte byte2, char[] chars, int index) throws InvalidProtoException {
        // Leads below C2 (signed -62) are rejected, which excludes the overlong C0 and C1 and
        // stray continuation bytes. Example: C3 A9 gives (3 << 6) | 0x29 = 0xE9.
        if (byte1 < -62 || isInvalidContinuation(byte2)) {
            throw new InvalidProtoException("Protocol message had invalid UTF-8.");
        }
        chars[index] = (char) (((byte1 & 31) << 6) | continuationPayload(byte2));
    }

    public static boolean isOneByte(byte b) {
        return b >= 0;
    }

    /**
     * True for every byte below 0xF0 (signed -16), which includes ASCII and all two- and
     * three-byte leads.
     */
    public static boolean isFourByteLead(byte b) {
        return b < -16;
    }

    /**
     * True for every byte below 0xE0 (signed -32).
     */
    public static boolean isThreeByteLead(byte b) {
        return b < -32;
    }

    /**
     * Escapes bytes C-style. Double quote, single quote and backslash get a backslash; the control
     * bytes 7 to 13 get their letter escapes; printable ASCII 32..126 stays as it is; everything
     * else becomes three octal digits.
     */
    public static String escapeBytes(ByteSequence byteSequence) {
        ByteStringCursor byteStringCursor = new ByteStringCursor(byteSequence);
        StringBuilder sb = new StringBuilder(byteStringCursor.size());
        for (int i = 0; i < byteStringCursor.size(); i++) {
            byte current = ((ByteSequence) byteStringCursor.source).byteAt(i);
            if (current == 34) {
                sb.append("\\\"");
            } else if (current != 39) {
                if (current != 92) {
                    switch (current) {
                        case 7:
                            sb.append("\\a");
                            break;
                        case 8:
                            sb.append("\\b");
                            break;
                        case 9:
                            sb.append("\\t");
                            break;
                        case 10:
                            sb.append("\\n");
                            break;
                        case 11:
                            sb.append("\\v");
                            break;
                        case 12:
                            sb.append("\\f");
                            break;
                        case 13:
                            sb.append("\\r");
                            break;
                        default:
                            if (current >= 32 && current <= 126) {
                                sb.append((char) current);
                            } else {
                                // Octal escape for non-printable bytes.
                                sb.append('\\');
                                // The byte is sign-extended before >>>, but the masks keep only
                                // the digits of its low eight bits: byte 0xFF (-1) yields \377,
                                // and byte 0x01 yields \001.
                                sb.append((char) (((current >>> 6) & 3) + 48));
                                sb.append((char) (((current >>> 3) & 7) + 48));
                                sb.append((char) ((current & 7) + 48));
                            }
                            break;
                    }
                } else {
                    sb.append("\\\\");
                }
            } else {
                sb.append("\\'");
            }
        }
        return sb.toString();
    }

    public static Object newBuilderForType(Object obj) {
        return ((ProtoMessage) obj).newMutableInstance();
    }

    public static Map castToMap(Object obj) {
        return (ProtoReference) obj;
    }

    public static ExtensionField getMapEntryMetadata(Object obj) {
        return (ExtensionField) ((MessageDescriptor) obj).value;
    }

    public static Map castToMapField(Object obj) {
        return (ProtoReference) obj;
    }

    /**
     * A zero stale lifetime gives Long.MAX_VALUE; otherwise seconds become milliseconds, so 3600
     * gives 3,600,000.
     */
    public static long getTtlMillis(GroupMetadata groupMetadata) {
        if (groupMetadata.staleLifetimeSecs == 0L) {
            return Long.MAX_VALUE;
        }
        return TimeUnit.SECONDS.toMillis(groupMetadata.staleLifetimeSecs);
    }

    public static Uri appendFilePath(Uri uri, DataFile dataFile) {
        Uri.Builder buildUpon = uri.buildUpon();
        if (dataFile.relativeFilePath.isEmpty()) {
            String url = dataFile.urlToDownload;
            buildUpon.appendPath(url.substring(url.lastIndexOf("/") + 1));
        } else {
            for (String segment : dataFile.relativeFilePath.split("/", -1)) {
                if (!segment.isEmpty()) {
                    buildUpon.appendPath(segment);
                }
            }
        }
        return buildUpon.build();
    }

    public static Uri buildLinkUri(Context context, MaybeValue maybeValue, GroupMetadata groupMetadata) {
        // Prefers linkName and falls back to groupName when it is empty. A reader kind of 0 from
        // forNumber is replaced by NetworkKind.DEFAULT before the directory is chosen. The result
        // is the data-download URI followed by links, the directory name and the chosen name.
        String str = !groupMetadata.linkName.isEmpty() ? groupMetadata.linkName : groupMetadata.groupName;
        int readers = NetworkKind.forNumber(groupMetadata.allowedReaders);
        String directory = directoryNameForType(readers == 0 ? NetworkKind.DEFAULT : readers);
        return getDataDownloadUri(context, maybeValue).buildUpon().appendPath("links").build().buildUpon().appendPath(directory).build().buildUpon().appendPath(str).build();
    }

    /** The directory of the group's linked files, as buildLinkUri builds it. */
    public static Uri getGroupDirectoryUri(Context context, djd maybeValue, GroupMetadata groupMetadata) {
        return buildLinkUri(context, (MaybeValue) maybeValue, groupMetadata);
    }

    public static GroupMetadata withTimestamp(GroupMetadata groupMetadata, long timestamp) {
        // Builds an ExpirationPolicy from the existing one (or the default instance when unset)
        // with timestamp and its presence bit set. It then builds a GroupMetadata merged from the
        // input that carries that policy, with bit 1 set.
        ProtoMessage bookkeeping = groupMetadata.bookkeeping;
        if (bookkeeping == null) {
            bookkeeping = ExpirationPolicy.DEFAULT_INSTANCE;
        }
        GeneratedBuilder generatedBuilder = (GeneratedBuilder) bookkeeping.dynamicMethod(5, null);
        generatedBuilder.mergeFrom(bookkeeping);
        AllowlistConfigBuilder policyBuilder = (AllowlistConfigBuilder) generatedBuilder;
        if (!policyBuilder.instance.isMutable()) {
            policyBuilder.copyOnWrite();
        }
        ExpirationPolicy expirationPolicy = (ExpirationPolicy) policyBuilder.instance;
        expirationPolicy.bitField |= 1;
        expirationPolicy.timestamp = timestamp;
        ExpirationPolicy updatedPolicy = (ExpirationPolicy) policyBuilder.build();
        GeneratedBuilder groupGeneratedBuilder = (GeneratedBuilder) groupMetadata.dynamicMethod(5, null);
        groupGeneratedBuilder.mergeFrom(groupMetadata);
        AllowlistConfigBuilder groupBuilder = (AllowlistConfigBuilder) groupGeneratedBuilder;
        if (!groupBuilder.instance.isMutable()) {
            groupBuilder.copyOnWrite();
        }
        GroupMetadata updatedGroup = (GroupMetadata) groupBuilder.instance;
        updatedPolicy.getClass();
        updatedGroup.bookkeeping = updatedPolicy;
        updatedGroup.bitField |= 1;
        return (GroupMetadata) groupBuilder.build();
    }

    public static String getFileIdentifier(DataFile dataFile) {
        // When hasDecompressTransform is true, downloadedFileChecksum identifies the file;
        // otherwise checksum does. buildFileKey stores this value as the key's checksum.
        return hasDecompressTransform(dataFile) ? dataFile.downloadedFileChecksum : dataFile.checksum;
    }

    public static boolean hasDecompressTransform(DataFile dataFile) {
        // Bit 32 marks downloadTransforms as present; the result is true only if some item in it
        // has tag_ 4.
        if ((dataFile.bitField & 32) != 0) {
            BatchRequest batchRequest = dataFile.downloadTransforms;
            if (batchRequest == null) {
                batchRequest = BatchRequest.DEFAULT_INSTANCE;
            }
            Iterator it = batchRequest.items.iterator();
            while (it.hasNext()) {
                if (((RequestEnvelope) it.next()).tag_ == 4) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean urlSchemeMatches(String str, FeatureSet featureSet) {
        if (str.isEmpty()) {
            return false;
        }
        int indexOf = str.indexOf(58);
        CommonUtil.checkState(indexOf >= 0, "Invalid url: %s", str);
        String scheme = str.substring(0, indexOf);
        Iterator iterator = featureSet.unmodifiableIterator();
        while (iterator.hasNext()) {
            if (CommonUtil.equalsIgnoreCase(scheme, (String) iterator.next())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInlineFile(DataFile dataFile) {
        return urlSchemeMatches(dataFile.urlToDownload, new PrefixFeatureSet("inlinefile"));
    }

    public static boolean allowsAnyNetwork(GroupMetadata groupMetadata) {
        // Only isolated groups qualify, and they do unless some file's sharing type (0 replaced by
        // DEFAULT) is RESTRICTED. An isolated group with no files returns true.
        if (groupMetadata.isolated) {
            Iterator it = groupMetadata.files.iterator();
            while (it.hasNext()) {
                int policy = NetworkPolicy.forNumber(((DataFile) it.next()).sharingType);
                if (policy == 0) {
                    policy = NetworkPolicy.DEFAULT;
                }
                if (policy == NetworkPolicy.RESTRICTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isFileOrAssetUrl(DataFile dataFile) {
        return urlSchemeMatches(dataFile.urlToDownload, FeatureSet.of("file", "asset"));
    }

    public static Uri getDataDownloadUri(Context context, MaybeValue maybeValue) {
        MddUriBuilder mddUri = new MddUriBuilder(context);
        // Without a value, the module is datadownload. With value v, the module is v and the
        // relative path is datadownload.
        mddUri.setModule((maybeValue == null || !maybeValue.isPresent()) ? "datadownload" : (String) maybeValue.get());
        if (maybeValue != null && maybeValue.isPresent()) {
            mddUri.setRelativePath("datadownload");
        }
        return mddUri.build();
    }

    public static Uri getFileUri(Context context, String str) {
        FileUriBuilder fileUri = new FileUriBuilder(context);
        fileUri.relativePath = str;
        return fileUri.build();
    }

    public static String getPbFileName(String str, MaybeValue maybeValue) {
        // Example: TaskPeriods with suffix abc gives TaskPeriodsabc.pb, and an absent or null
        // suffix gives TaskPeriods.pb.
        return ((maybeValue == null || !maybeValue.isPresent()) ? str : str.concat((String) maybeValue.get())) + ".pb";
    }

    public static String directoryNameForType(int i) {
        // 1, 2 and 3 map to public, private and public_3p. 0 throws NullPointerException through
        // throw null, and any other value throws a RuntimeException with no message.
        if (i == 0) {
            throw null;
        }
        int index = i - 1;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    throw new RuntimeException(null, null);
                }
                return "public_3p";
            }
            return "private";
        }
        return "public";
    }

    /**
     * Cuts at the last underscore, so a_b_c becomes a_b. A URI with no underscore makes
     * substring(0, -1) throw StringIndexOutOfBoundsException.
     */
    public static Uri stripLastSuffix(Uri uri) {
        String uriString = uri.toString();
        return Uri.parse(uriString.substring(0, uriString.lastIndexOf("_")));
    }

    public static String joinWithUnderscore(String first, String second) {
        // stripLastSuffix undoes this only when second contains no underscore.
        return first + "_" + second;
    }

    /**
     * Copies url, byteSize, the checksum from getFileIdentifier and allowedReaders - 1 into a new
     * FileGroupVersion, each with its presence bit (1, 2, 4, 8). downloadTransforms is added with
     * bit 16 when the file has them. allowedReaders 0 throws NullPointerException, and a null url
     * or identifier fails at getClass().
     */
    public static FileGroupVersion buildFileKey(DataFile dataFile, int allowedReaders) {
        AllowlistConfigBuilder allowlistConfigBuilder = (AllowlistConfigBuilder) FileGroupVersion.DEFAULT_INSTANCE.createBuilder();
        String url = dataFile.urlToDownload;
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        FileGroupVersion fileGroupVersion = (FileGroupVersion) allowlistConfigBuilder.instance;
        url.getClass();
        fileGroupVersion.bitField = 1 | fileGroupVersion.bitField;
        fileGroupVersion.url = url;
        long byteSize = dataFile.byteSize;
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        FileGroupVersion withSize = (FileGroupVersion) allowlistConfigBuilder.instance;
        withSize.bitField |= 2;
        withSize.byteSize = byteSize;
        String fileIdentifier = getFileIdentifier(dataFile);
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        FileGroupVersion withChecksum = (FileGroupVersion) allowlistConfigBuilder.instance;
        fileIdentifier.getClass();
        withChecksum.bitField |= 4;
        withChecksum.checksum = fileIdentifier;
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        FileGroupVersion withReaders = (FileGroupVersion) allowlistConfigBuilder.instance;
        int readersValue = allowedReaders - 1;
        if (allowedReaders == 0) {
            throw null;
        }
        withReaders.allowedReaders = readersValue;
        withReaders.bitField |= 8;
        if ((dataFile.bitField & 32) != 0) {
            BatchRequest batchRequest = dataFile.downloadTransforms;
            if (batchRequest == null) {
                batchRequest = BatchRequest.DEFAULT_INSTANCE;
            }
            if (!allowlistConfigBuilder.instance.isMutable()) {
                allowlistConfigBuilder.copyOnWrite();
            }
            FileGroupVersion withTransforms = (FileGroupVersion) allowlistConfigBuilder.instance;
            batchRequest.getClass();
            withTransforms.downloadTransforms = batchRequest;
            withTransforms.bitField |= 16;
        }
        return (FileGroupVersion) allowlistConfigBuilder.build();
    }

    public static void clearMigrationPrefs(Context context) {
        // Clears every key in the migration prefs, including the stored file key version, so
        // getFileKeyVersion falls back to its default afterwards. commit writes synchronously.
        context.getSharedPreferences("gms_icing_mdd_migrations", 0).edit().clear().commit();
    }

    public static boolean hasMigratedToNewFileKey(Context context) {
        return context.getSharedPreferences("gms_icing_mdd_migrations", 0).getBoolean("migrated_to_new_file_key", false);
    }

    /**
     * Returns the result of commit, which is true when the version reached storage.
     */
    public static boolean setFileKeyVersion(Context context, FileKeyVersion fileKeyVersion) {
        MddLog.debug("%s: Setting FileKeyVersion to %s", "Migrations", fileKeyVersion.name());
        return context.getSharedPreferences("gms_icing_mdd_migrations", 0).edit().putInt("mdd_file_key_version", fileKeyVersion.value).commit();
    }

    public static void markMigratedToNewFileKey(Context context) {
        MddLog.debug("%s: Setting migration to new file key to %s", "Migrations", true);
        context.getSharedPreferences("gms_icing_mdd_migrations", 0).edit().putBoolean("migrated_to_new_file_key", true).commit();
    }

    /**
     * 1 gives PENDING_GROUP, 2 gives IN_PROGRESS_FUTURE, and every other value gives
     * DOWNLOADED_GROUP.
     */
    public static String groupStatusName(int i) {
        if (i == 1) {
            return "PENDING_GROUP";
        }
        return i != 2 ? "DOWNLOADED_GROUP" : "IN_PROGRESS_FUTURE";
    }

    public static boolean isValidTransform(BatchRequest batchRequest) {
        // Only IllegalArgumentException is logged and turned into false; any other exception from
        // the validator propagates.
        try {
            TransformValidator.validate(batchRequest);
            return true;
        } catch (IllegalArgumentException e) {
            MddLog.warn(e, "Invalid transform specification");
            return false;
        }
    }

    public static NotificationBuilder createDownloadNotification(Context context) {
        NotificationBuilder notificationBuilder = createNotificationBuilder(context);
        notificationBuilder.setContentText(context.getResources().getString(R.string.mdd_notification_channel_text));
        notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_sync_noanim);
        return notificationBuilder;
    }

    public static NotificationBuilder createNotificationBuilder(Context context) {
        // Every builder uses this one channel id, so a channel with that id must exist before
        // these notifications can show.
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, "download-notification-channel-id");
        notificationBuilder.category = "service";
        notificationBuilder.setFlag(8, true);
        return notificationBuilder;
    }

    public static String getNotificationTitle(Context context) {
        return context.getResources().getString(R.string.mdd_notification_title);
    }

    /**
     * Fields are written in the order the atom declares them: the int first, then the byte array.
     * logStatsEvent below writes the byte array alone.
     */
    public static void logStatsEventWithInt(int atomId, int value, byte[] bytes) {
        StatsEvent.Builder newBuilder = StatsEvent.newBuilder();
        newBuilder.setAtomId(atomId);
        newBuilder.writeInt(value);
        newBuilder.writeByteArray(bytes);
        newBuilder.usePooledBuffer();
        StatsLog.write(newBuilder.build());
    }

    public static void logStatsEvent(int atomId, byte[] bytes) {
        StatsEvent.Builder newBuilder = StatsEvent.newBuilder();
        newBuilder.setAtomId(atomId);
        newBuilder.writeByteArray(bytes);
        newBuilder.usePooledBuffer();
        StatsLog.write(newBuilder.build());
    }

    public static SharedPreferences getSharedPrefs(Context context, String str, MaybeValue maybeValue) {
        // The preference file name is str plus the optional suffix, opened in private mode.
        return context.getSharedPreferences(withOptionalSuffix(str, maybeValue), 0);
    }

    public static SharedPreferences getSharedPreferences(Context context, String str, djd maybeValue) {
        return getSharedPrefs(context, str, (MaybeValue) maybeValue);
    }

    public static MessageBase parseBase64Proto(String str, MessageParser messageParser) throws InvalidProtoException {
        byte[] decode;
        try {
            // Flag 3 is Base64.NO_PADDING | Base64.NO_WRAP, the same flags toBase64 writes with.
            // Malformed Base64 becomes InvalidProtoException with an IOException cause.
            decode = Base64.decode(str, 3);
        } catch (IllegalArgumentException e) {
            throw new InvalidProtoException("Unable to decode to byte array", new IOException(e));
        }
        ParseRegistry extensionRegistry = ParseRegistry.EMPTY;
        return (MessageBase) messageParser.parseFrom(decode, ParseRegistry.EMPTY);
    }

    public static MessageBase readProtoPref(SharedPreferences sharedPreferences, String str, MessageParser messageParser) {
        // A missing key and an unparsable value both give null, so callers can't tell them apart.
        String string = sharedPreferences.getString(str, null);
        if (string == null) {
            return null;
        }
        try {
            return parseBase64Proto(string, messageParser);
        } catch (InvalidProtoException e) {
            return null;
        }
    }

    public static String withOptionalSuffix(String str, MaybeValue maybeValue) {
        return (maybeValue == null || !maybeValue.isPresent()) ? str : str.concat((String) maybeValue.get());
    }

    public static String toBase64(MessageBase messageBase) {
        return Base64.encodeToString(messageBase.toByteArray(), 3);
    }

    /**
     * Only stages the removal; the caller must commit or apply the editor.
     */
    public static void removePref(SharedPreferences.Editor editor, String str) {
        editor.remove(str);
    }

    /**
     * Only stages the write; nothing is stored until the editor is committed or applied.
     */
    public static void putProtoPref(SharedPreferences.Editor editor, String str, MessageBase messageBase) {
        editor.putString(str, toBase64(messageBase));
    }

    public static boolean removePrefCommit(SharedPreferences sharedPreferences, String str) {
        return sharedPreferences.edit().remove(str).commit();
    }

    public static boolean writeProtoPrefCommit(SharedPreferences sharedPreferences, String str, MessageBase messageBase) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        putProtoPref(edit, str, messageBase);
        return edit.commit();
    }

    public static String toFileKeyString(FileGroupVersion fileGroupVersion) {
        // The layout is url|byteSize|checksum|readers, where readers is the value from forNumber
        // (0 replaced by DEFAULT) minus one; if forNumber returns 1, the key ends in |0. The
        // four-part branch of deserializeFileKey reads these parts back.
        StringBuilder sb = new StringBuilder(fileGroupVersion.url);
        sb.append("|");
        sb.append(fileGroupVersion.byteSize);
        sb.append("|");
        sb.append(fileGroupVersion.checksum);
        sb.append("|");
        int readers = NetworkKind.forNumber(fileGroupVersion.allowedReaders);
        if (readers == 0) {
            readers = NetworkKind.DEFAULT;
        }
        if (readers == 0) {
            throw null;
        }
        sb.append(readers - 1);
        return sb.toString();
    }

    public static String toFileKeyStringCompact(FileGroupVersion fileGroupVersion) {
        // The layout is checksum|readers; the two-part branch of deserializeFileKey reads it back.
        StringBuilder sb = new StringBuilder(fileGroupVersion.checksum);
        sb.append("|");
        int readers = NetworkKind.forNumber(fileGroupVersion.allowedReaders);
        if (readers == 0) {
            readers = NetworkKind.DEFAULT;
        }
        if (readers == 0) {
            throw null;
        }
        sb.append(readers - 1);
        return sb.toString();
    }

    /**
     * Adds a fifth part to the four of toFileKeyString: Base64 of downloadTransforms when bit 16
     * is set, otherwise empty. The string therefore always has five parts and ends with | when
     * there are no transforms.
     */
    public static String toFileKeyStringWithExtras(FileGroupVersion fileGroupVersion) {
        StringBuilder sb = new StringBuilder(fileGroupVersion.url);
        sb.append("|");
        sb.append(fileGroupVersion.byteSize);
        sb.append("|");
        sb.append(fileGroupVersion.checksum);
        sb.append("|");
        int readers = NetworkKind.forNumber(fileGroupVersion.allowedReaders);
        if (readers == 0) {
            readers = NetworkKind.DEFAULT;
        }
        if (readers == 0) {
            throw null;
        }
        sb.append(readers - 1);
        sb.append("|");
        String base64;
        if ((fileGroupVersion.bitField & 16) != 0) {
            BatchRequest transforms = fileGroupVersion.downloadTransforms;
            base64 = toBase64(transforms == null ? BatchRequest.DEFAULT_INSTANCE : transforms);
        } else {
            base64 = "";
        }
        sb.append(base64);
        return sb.toString();
    }

    // Each message is written as: 4-byte size, serialized bytes, 8-byte CRC32.
    public static ByteBuffer serializeProtosToBuffer(Iterable iterable) {
        // Sizes are summed in a long, and each record needs 12 bytes beyond its body. Two messages
        // of 10 and 20 bytes need 22 + 32 = 54 bytes, laid out as 4 + 10 + 8, then 4 + 20 + 8.
        long totalSize = 0L;
        int offset = 0;
        int count = 0;
        for (MessageBase messageBase : (Iterable<MessageBase>) iterable) {
            totalSize += (long) (messageBase.getSerializedSize() + 12);
            count++;
        }
        if (count == 0) {
            return ByteBuffer.allocate(0);
        }
        ByteBuffer buffer;
        try {
            // A total above Integer.MAX_VALUE wraps when cast to int; a negative result makes
            // allocate throw IllegalArgumentException, which is caught below.
            buffer = ByteBuffer.allocate((int) totalSize);
        } catch (IllegalArgumentException e) {
            // The size is reported in the largest unit it exceeds, with two decimals; 1.5 * 2^30
            // bytes print as 1.50GB.
            String size = totalSize > 1073741824L ? String.format(Locale.US, "%.2fGB", Double.valueOf(totalSize / 1.073741824E09))
                    : totalSize > 1048576L ? String.format(Locale.US, "%.2fMB", Double.valueOf(totalSize / 1.048576E06))
                    : totalSize > 1024L ? String.format(Locale.US, "%.2fKB", Double.valueOf(totalSize / 1024.0))
                    : String.format(Locale.US, "%d Bytes", Long.valueOf(totalSize));
            Log.e("ProtoLiteUtil", String.format("Too big to serialize, %s", size), e);
            return null;
        }
        byte[] array = buffer.array();
        // The iterable is walked a second time, so it must yield the same messages with the same
        // sizes; a message that grows between the two passes overflows the buffer, and the method
        // returns null.
        for (MessageBase messageBase : (Iterable<MessageBase>) iterable) {
            int size = messageBase.getSerializedSize();
            try {
                buffer.putInt(size);
                offset += 4;
            } catch (BufferOverflowException e) {
                logBufferOverflow(e);
                return null;
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                // The message is written straight into the backing array at offset; the put that
                // follows copies that same region onto itself only to move the buffer's position
                // past it.
                messageBase.writeTo(new CodedOutput(array, offset, size));
            } catch (IOException e) {
                Log.e("ProtoLiteUtil", "Exception while writing to buffer.", e);
            }
            try {
                buffer.put(array, offset, size);
            } catch (BufferOverflowException e) {
                logBufferOverflow(e);
                return null;
            }
            int end = offset + size;
            // The CRC32 covers only the body bytes, not the size prefix. It is stored as an 8-byte
            // long after them, and offset then moves past it to the next record.
            CRC32 crc32 = new CRC32();
            crc32.update(array, end - size, size);
            buffer.putLong(crc32.getValue());
            offset = end + 8;
        }
        // Rewinds to position 0 so the result can go straight to parseProtosFromBuffer.
        buffer.rewind();
        return buffer;
    }

    private static void logBufferOverflow(BufferOverflowException bufferOverflowException) {
        Log.e("ProtoLiteUtil", "Buffer underflow. A message may have an invalid serialized form or has been concurrently modified.", bufferOverflowException);
    }

    /**
     * Reads records in the layout of serializeProtosToBuffer from the current position up to the
     * limit. A size that can't be read or is negative makes the whole result null, and so does a
     * body that fails to parse. A record that runs past the limit or fails its CRC stops reading
     * and returns the messages parsed so far. The buffer must be array-backed, because the CRC and
     * the parser read its array.
     */
    public static List parseProtosFromBuffer(ByteBuffer byteBuffer, Class cls, MessageParser messageParser) {
        String typeName = cls.toString();
        int limit = byteBuffer.limit();
        // The initial capacity guesses one message per 1000 bytes.
        ArrayList arrayList = new ArrayList((byteBuffer.limit() / 1000) + 1);
        while (byteBuffer.position() < limit) {
            int size;
            try {
                size = byteBuffer.getInt();
            } catch (BufferUnderflowException e) {
                Log.e("ProtoLiteUtil", String.format("Buffer underflow. May have given the wrong message type: %s", typeName), e);
                return null;
            }
            if (size < 0) {
                Log.e("ProtoLiteUtil", String.format("Invalid message size: %d. May have given the wrong message type: %s", Integer.valueOf(size), typeName));
                return null;
            }
            if (limit < byteBuffer.position() + size + 8) {
                Log.e("ProtoLiteUtil", String.format("Invalid message size: %d (buffer end is %d)", Integer.valueOf(size), Integer.valueOf(limit)));
                return arrayList;
            }
            // The absolute getLong reads the stored CRC just after the body without moving the
            // position.
            long expectedCrc = byteBuffer.getLong(byteBuffer.position() + size);
            byte[] array = byteBuffer.array();
            // arrayOffset is added because the buffer may be a slice that starts partway into its
            // array.
            int arrayOffset = byteBuffer.arrayOffset() + byteBuffer.position();
            CRC32 crc32 = new CRC32();
            crc32.update(array, arrayOffset, size);
            long value = crc32.getValue();
            if (value != expectedCrc) {
                Log.e("ProtoLiteUtil", String.format("Corrupt protobuf data, expected CRC: %d computed CRC: %d", Long.valueOf(expectedCrc), Long.valueOf(value)));
                return arrayList;
            }
            byte[] messageArray = byteBuffer.array();
            int messageOffset = byteBuffer.arrayOffset() + byteBuffer.position();
            Object obj;
            try {
                if (false) {
                    throw (InvalidProtoException) null;
                }
                ParseRegistry extensionRegistry = ParseRegistry.EMPTY;
                obj = messageParser.parseFromRange(messageArray, messageOffset, size, ParseRegistry.EMPTY);
            } catch (InvalidProtoException e) {
                Log.e("ProtoLiteUtil", "Cannot deserialize message of type ".concat(cls.toString()), e);
                obj = null;
            }
            if (obj == null) {
                return null;
            }
            arrayList.add(obj);
            // Skips the body and its 8-byte CRC to reach the next size prefix.
            byteBuffer.position(byteBuffer.position() + size + 8);
        }
        return arrayList;
    }

    /**
     * Differs from buildSharedFilesStore only in the file name (gms_icing_mdd_groups here) and the
     * second EventLoggerBinding argument (1 here, 0 there).
     */
    public static Store buildGroupsStore(Context context, ExecutorHandle executorHandle, EventLogger eventLogger, ValueHolder valueHolder, MaybeValue maybeValue) {
        StoreBuilder storeBuilder = Store.builder(context, executorHandle);
        storeBuilder.fileName = withOptionalSuffix("gms_icing_mdd_groups", maybeValue);
        storeBuilder.setDefaults();
        storeBuilder.listenerProvider = new LazyModuleProvider(valueHolder, 6);
        return storeBuilder.addMigration(new EventLoggerBinding(eventLogger, 1)).build();
    }

    public static Store buildSharedFilesStore(Context context, ExecutorHandle executorHandle, EventLogger eventLogger, ValueHolder valueHolder, MaybeValue maybeValue) {
        StoreBuilder storeBuilder = Store.builder(context, executorHandle);
        storeBuilder.fileName = withOptionalSuffix("gms_icing_mdd_shared_files", maybeValue);
        storeBuilder.setDefaults();
        storeBuilder.listenerProvider = new LazyModuleProvider(valueHolder, 6);
        return storeBuilder.addMigration(new EventLoggerBinding(eventLogger, 0)).build();
    }

    /**
     * Builds a more detailed IOException for a failed access to uri. The uri is resolved to a
     * canonical File; if that resolution fails, only the original error is wrapped. Every branch
     * on the file's existence, type and permissions ends in buildParentDirException, which in turn
     * ends in buildFileException, so buildFileException writes the message in every case.
     */
    public static IOException diagnoseFileError(ListenerRegistry listenerRegistry, Uri uri, IOException iOException, String str) {
        File file;
        try {
            FileRequest fileRequest = new FileRequest();
            fileRequest.useCanonicalPath();
            file = (File) listenerRegistry.open(uri, fileRequest);
        } catch (IOException e) {
            return new IOException(iOException);
        }
        if (!file.exists()) {
            return buildParentDirException(file, iOException, str);
        }
        if (file.isFile()) {
            if (file.canRead()) {
                if (file.canWrite()) {
                    return buildParentDirException(file, iOException, str);
                }
                return buildParentDirException(file, iOException, str);
            } else if (file.canWrite()) {
                return buildParentDirException(file, iOException, str);
            } else {
                return buildParentDirException(file, iOException, str);
            }
        } else if (file.canRead()) {
            if (file.canWrite()) {
                return buildParentDirException(file, iOException, str);
            }
            return buildParentDirException(file, iOException, str);
        } else if (file.canWrite()) {
            return buildParentDirException(file, iOException, str);
        } else {
            return buildParentDirException(file, iOException, str);
        }
    }

    /**
     * The message gains the canonical path, free space and protoName, then the stat mode, for
     * example Inoperable file: canonical[/data/x.pb] freeSpace[1024] protoName[groups] mode[...].
     * A failing stat just leaves the mode out, and an IOException from the first getCanonicalPath
     * leaves Inoperable file: failed. The original exception is always the cause.
     */
    private static IOException buildFileException(File file, IOException iOException, String str) {
        String message = "Inoperable file:";
        try {
            message = "Inoperable file:" + String.format(Locale.US, " canonical[%s] freeSpace[%d] protoName[%s]", file.getCanonicalPath(), Long.valueOf(file.getFreeSpace()), str);
            try {
                StructStat stat = Os.stat(file.getCanonicalPath());
                message = message + String.format(Locale.US, " mode[%d]", stat.st_mode);
            } catch (Exception e) {
            }
        } catch (IOException e) {
            message = String.valueOf(message).concat(" failed");
        }
        return new IOException(message, iOException);
    }

    private static IOException buildParentDirException(File file, IOException iOException, String str) {
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return buildFileException(file, iOException, str);
        }
        if (!parentFile.exists()) {
            return buildFileException(file, iOException, str);
        }
        if (parentFile.isDirectory()) {
            if (parentFile.canRead()) {
                if (parentFile.canWrite()) {
                    return buildFileException(file, iOException, str);
                }
                return buildFileException(file, iOException, str);
            } else if (parentFile.canWrite()) {
                return buildFileException(file, iOException, str);
            } else {
                return buildFileException(file, iOException, str);
            }
        } else if (parentFile.canRead()) {
            if (parentFile.canWrite()) {
                return buildFileException(file, iOException, str);
            }
            return buildFileException(file, iOException, str);
        } else if (parentFile.canWrite()) {
            return buildFileException(file, iOException, str);
        } else {
            return buildFileException(file, iOException, str);
        }
    }

    /**
     * Re-reads the group's serialized bytes as a FileGroupKey, so fields with matching numbers
     * carry over. It then rebuilds the files list from each group file mapped through
     * TransformFunction.
     */
    public static FileGroupKey withFileGroupKeys(GroupMetadata groupMetadata) throws eta {
        byte[] bytes = groupMetadata.toByteArray();
        ParseRegistry extensionRegistry = ParseRegistry.EMPTY;
        ProtoMessage parsed = ProtoMessage.parsePartialFrom(FileGroupKey.DEFAULT_INSTANCE, bytes, 0, bytes.length, ParseRegistry.EMPTY);
        ProtoMessage.checkInitialized(parsed);
        ProtoMessage fileGroup = (FileGroupKey) parsed;
        Stream stream = groupMetadata.files.stream().map(new TransformFunction(fileGroup, 13));
        ImmutableList files = (ImmutableList) stream.collect(Collectors2.TO_IMMUTABLE_LIST);
        GeneratedBuilder generatedBuilder = (GeneratedBuilder) fileGroup.dynamicMethod(5, null);
        generatedBuilder.mergeFrom(fileGroup);
        AllowlistConfigBuilder allowlistConfigBuilder = (AllowlistConfigBuilder) generatedBuilder;
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        ((FileGroupKey) allowlistConfigBuilder.instance).files = EmptyLists.EMPTY;
        // The list was reset to empty just before, so the files carried over by the reparse don't
        // remain alongside the mapped ones.
        allowlistConfigBuilder.addAllFiles(files);
        return (FileGroupKey) allowlistConfigBuilder.build();
    }

    /**
     * Returns dataFile unchanged unless the extendable proto carries FileExtension. In that case,
     * a new DataFile takes byteSize (bit 4) and downloadedFileByteSize (bit 128) from it, and a
     * stored null value falls back to the extension's default.
     */
    public static DataFile applyGroupMetadata(DataFile dataFile, ExtendableProto extendableProto) {
        ExtensionField extension = FileExtension.EXTENSION;
        extendableProto.verifyExtension(extension);
        ExtensionValues extensions = extendableProto.extensions;
        ExtensionDescriptor descriptor = (ExtensionDescriptor) extension.descriptor;
        if (extensions.hasField(descriptor)) {
            extendableProto.verifyExtension(extension);
            Object value = extendableProto.extensions.getField(descriptor);
            FileExtension fileExtension = (FileExtension) (value == null ? extension.defaultValue : extension.fromFieldValue(value));
            GeneratedBuilder generatedBuilder = (GeneratedBuilder) dataFile.dynamicMethod(5, null);
            generatedBuilder.mergeFrom(dataFile);
            AllowlistConfigBuilder allowlistConfigBuilder = (AllowlistConfigBuilder) generatedBuilder;
            long byteSize = fileExtension.byteSize;
            if (!allowlistConfigBuilder.instance.isMutable()) {
                allowlistConfigBuilder.copyOnWrite();
            }
            DataFile withSize = (DataFile) allowlistConfigBuilder.instance;
            DataFile defaultInstance = DataFile.DEFAULT_INSTANCE;
            withSize.bitField |= 4;
            withSize.byteSize = byteSize;
            long downloadedByteSize = fileExtension.downloadedByteSize;
            if (!allowlistConfigBuilder.instance.isMutable()) {
                allowlistConfigBuilder.copyOnWrite();
            }
            DataFile withDownloadedSize = (DataFile) allowlistConfigBuilder.instance;
            withDownloadedSize.bitField |= 128;
            withDownloadedSize.downloadedFileByteSize = downloadedByteSize;
            dataFile = (DataFile) allowlistConfigBuilder.build();
        }
        return dataFile;
    }

    /**
     * Reparses the envelope's bytes as GroupInfo, keeping the fields whose numbers match.
     */
    public static GroupInfo parseGroupProto(ProtoMessage groupEnvelope) throws eta {
        byte[] bytes = groupEnvelope.toByteArray();
        ParseRegistry extensionRegistry = ParseRegistry.EMPTY;
        ProtoMessage parsed = ProtoMessage.parsePartialFrom(GroupInfo.DEFAULT_INSTANCE, bytes, 0, bytes.length, ParseRegistry.EMPTY);
        ProtoMessage.checkInitialized(parsed);
        return (GroupInfo) parsed;
    }

    /**
     * The result of dynamicMethod(7, null) serves as the parser for GroupKey. Bad Base64, bad
     * proto bytes and NullPointerException all become DeserializationException naming the input.
     */
    public static GroupKey deserializeFileKeyProto(String str) throws DeserializationException {
        try {
            ProtoMessage defaultInstance = GroupKey.DEFAULT_INSTANCE;
            return (GroupKey) parseBase64Proto(str, (MessageParser) defaultInstance.dynamicMethod(7, null));
        } catch (InvalidProtoException | NullPointerException e) {
            throw new DeserializationException("Failed to deserialize key:".concat(String.valueOf(str)), e);
        }
    }

    /**
     * The name is gms_icing_mdd_garbage_file plus the optional suffix, placed directly under
     * getFilesDir.
     */
    public static File getGarbageFile(Context context, MaybeValue maybeValue) {
        String str;
        if (maybeValue != null && maybeValue.isPresent()) {
            str = "gms_icing_mdd_garbage_file".concat((String) maybeValue.get());
        } else {
            str = "gms_icing_mdd_garbage_file";
        }
        return new File(context.getFilesDir(), str);
    }

    /**
     * Uses the same Base64 flags as toBase64, so deserializeFileKeyProto can read the result back.
     */
    public static String serializeKeyToBase64(GroupKey groupKey) {
        return Base64.encodeToString(groupKey.toByteArray(), 3);
    }

    /**
     * status must be non-zero, because 0 throws NullPointerException. status - 1 is written as the
     * atom's int, followed by the file-group info bytes, and a missing fileGroup is replaced by
     * the default instance.
     */
    private final void logAtomWithStatus(MessageBase messageBase, int status) {
        EventMessage eventMessage = (EventMessage) messageBase;
        int samplingInterval = (int) eventMessage.samplingInterval;
        FileMessage fileGroup = eventMessage.fileGroup;
        if (fileGroup == null) {
            fileGroup = FileMessage.DEFAULT_INSTANCE;
        }
        int statusValue = status - 1;
        if (status == 0) {
            throw null;
        }
        logStatsEventWithInt(210802, statusValue, buildFileInfo(samplingInterval, fileGroup).toByteArray());
    }

    /**
     * The service receives str under the extra key.
     */
    public static void startForegroundService(Context context, Class cls, String str) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("key", str);
        context.startForegroundService(intent);
    }

    /**
     * Stopping is also sent through startForegroundService, with stop-service set to true, so the
     * service itself has to act on that extra.
     */
    public static void stopForegroundService(Context context, Class cls, String str) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("stop-service", true);
        intent.putExtra("key", str);
        context.startForegroundService(intent);
    }

    /**
     * Only fields whose presence bit is set reach the builder; an unset field keeps whatever value
     * the builder defaults to.
     */
    public static ConfigOptions buildConfigFromProto(ConfigProto configProto) {
        ConfigSettingsBuilder settingsBuilder = ConfigOptions.builder();
        if ((configProto.bitField & 1) != 0) {
            settingsBuilder.setAllowCellular(configProto.allowCellular);
        }
        if ((configProto.bitField & 2) != 0) {
            settingsBuilder.setAllowWifi(configProto.allowWifi);
        }
        if ((configProto.bitField & 4) != 0) {
            settingsBuilder.setRequireIdle(configProto.requireIdle);
        }
        return settingsBuilder.build();
    }

    /**
     * 1, 2 and 3 map to the CONNECTED, UNMETERED and ANY names; other values give the text null.
     */
    public static String networkStateName(int i) {
        if (i != 1) {
            if (i != 2) {
                return i != 3 ? "null" : "NETWORK_STATE_ANY";
            }
            return "NETWORK_STATE_UNMETERED";
        }
        return "NETWORK_STATE_CONNECTED";
    }

    /**
     * All three presence bits are set, so buildConfigFromProto applies cellular true, Wi-Fi true
     * and idle false.
     */
    public static ConfigProto buildDefaultNetworkConfig() {
        AllowlistConfigBuilder allowlistConfigBuilder = (AllowlistConfigBuilder) ConfigProto.DEFAULT_INSTANCE.createBuilder();
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        ConfigProto configProto = (ConfigProto) allowlistConfigBuilder.instance;
        configProto.bitField |= 1;
        configProto.allowCellular = true;
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        ConfigProto withWifi = (ConfigProto) allowlistConfigBuilder.instance;
        withWifi.bitField |= 2;
        withWifi.allowWifi = true;
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        ConfigProto withIdle = (ConfigProto) allowlistConfigBuilder.instance;
        withIdle.bitField |= 4;
        withIdle.requireIdle = false;
        return (ConfigProto) allowlistConfigBuilder.build();
    }

    /**
     * Packs everything into one long, from high bits to low: z, z2 and z3 as single bits; then i,
     * i2 and i3, each plus 21, in six bits apiece; then j in the low 43 bits (3 + 18 + 43 = 64).
     * Each int fits only from -21 to 42, and j only from 0 to 2^43 - 1. Example: z=true, z2=false,
     * z3=true, all ints 0 and j=5 give bits 101, then 21 three times, then 5.
     */
    public static long packFields(boolean z, boolean z2, boolean z3, int i, int i2, int i3, long j) {
        long first = z ? 1L : 0L;
        long flags = (z2 ? 1L : 0L) | (first + first);
        long packed = (flags + flags) | (z3 ? 1L : 0L);
        packed = packed << 6 | (i + 21);
        packed = packed << 6 | (i2 + 21);
        packed = packed << 6 | (i3 + 21);
        return packed << 43 | j;
    }

    public static StrictMode.ThreadPolicy createDefaultThreadPolicy() {
        // Turns on every StrictMode detection but only logs violations.
        return new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
    }

    public static StrictMode.ThreadPolicy createNetworkThreadPolicy() {
        // Logs network access, resource mismatches and unbuffered I/O on the thread.
        StrictMode.ThreadPolicy.Builder penaltyLog = new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog();
        penaltyLog.detectResourceMismatches();
        penaltyLog.detectUnbufferedIo();
        return penaltyLog.build();
    }

    /**
     * Builds the thread factory in layers. threadFactory is replaced by a ListeningThreadFactory
     * when a threadListener is configured, then wrapped by LimitedThreadFactory when monitored and
     * by PriorityThreadFactory when the priority isn't DEFAULT. A WorkerPool of threadCount
     * threads uses the outermost factory.
     */
    public static ExecutorService createExecutorService(ExecutorOptions executorOptions, ExecutorHolder2 executorSettings, ThreadFactory threadFactory, ThreadRegistry groupOptions, ExecutorConfig executorConfig) {
        MaybeValue monitor = executorSettings.threadListener;
        MaybeValue factoryOverride;
        Object factory;
        if (!monitor.isPresent()) {
            factoryOverride = AbsentValue.INSTANCE;
            factory = threadFactory;
        } else {
            factory = threadFactory;
            factoryOverride = MaybeValue.of(new ListeningThreadFactory((ThreadListener) monitor.get(), executorConfig, threadFactory));
        }
        if (factoryOverride.isPresent()) {
            factory = factoryOverride.get();
        }
        if (executorOptions.monitored) {
            factory = new LimitedThreadFactory((ThreadFactory) factory, groupOptions, 0);
        }
        Object finalFactory = executorOptions.priority != ExecutorKind.DEFAULT ? new PriorityThreadFactory((ThreadFactory) factory, 0) : factory;
        int threadCount = executorOptions.threadCount;
        DeferredTask firstTask = new DeferredTask(groupOptions, 12);
        DeferredTask secondTask = new DeferredTask(groupOptions, 13);
        WorkerPool workStealingExecutor = new WorkerPool(threadCount, (ThreadFactory) finalFactory, firstTask, secondTask);
        // The pool is wrapped in an ExecutorWrapper only when a ListeningThreadFactory was made;
        // otherwise the bare pool is returned.
        if (factoryOverride.isPresent()) {
            Object executorFactory = factoryOverride.get();
            // Task descriptions may carry request data, so reports name only the task's class.
            MonitorOptions monitorOptions = new MonitorOptions(executorConfig, executorSettings, (ListeningThreadFactory) executorFactory, false);
            return new ExecutorWrapper(workStealingExecutor, monitorOptions);
        }
        return workStealingExecutor;
    }

    /**
     * Threads are daemons, named with the format str Thread #%d.
     */
    public static ThreadFactory namedThreadFactory(String str, ThreadFactory threadFactory) {
        NamedThreadFactoryBuilder threadFactoryBuilder = new NamedThreadFactoryBuilder((short[]) null, (byte[]) null);
        threadFactoryBuilder.setDaemon();
        threadFactoryBuilder.setNameFormat(str.concat(" Thread #%d"));
        threadFactoryBuilder.backingFactory = threadFactory;
        return NamedThreadFactoryBuilder.build(threadFactoryBuilder);
    }

    /**
     * dispatcherProvider.get() runs only when maybeValue is absent.
     */
    public static Dispatcher orElseGet(ProviderSource dispatcherProvider, MaybeValue maybeValue) {
        return maybeValue.isPresent() ? (Dispatcher) maybeValue.get() : (Dispatcher) dispatcherProvider.get();
    }

    public static long elapsedRealtimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    public static long getClockMillis() {
        return ElapsedClock.now();
    }

    public static Instant nowInstant() {
        return Instant.now();
    }

    /**
     * True once the clock has reached time: time 1000 with a current time of 1000 or later gives
     * true.
     */
    public static boolean isWithinDeadline(long time, TimeProvider timeSource) {
        return time <= timeSource.currentTimeMillis();
    }

    /**
     * Deletes the group's link directory and everything under it; when it doesn't exist, nothing
     * happens.
     */
    public static void deleteFileByUri(Context context, MaybeValue maybeValue, GroupMetadata groupMetadata, ListenerRegistry listenerRegistry) throws IOException {
        Uri linkUri = buildLinkUri(context, maybeValue, groupMetadata);
        if (listenerRegistry.exists(linkUri)) {
            DeleteRequest deleteRequest = new DeleteRequest();
            deleteRequest.recursive = true;
            listenerRegistry.open(linkUri, deleteRequest);
        }
    }

    public static ThreadRegistry resolveGroupOptions(ValueHolder valueHolder, ExecutorOptions executorOptions) {
        return executorOptions.monitored ? valueHolder.createGroupOptions(executorOptions) : ThreadRegistry.NONE;
    }

    /**
     * Splits the key on | and picks the layout from the stored file key version. Ordinal 1 expects
     * five parts (url, size, checksum, readers, optional Base64 transforms), ordinal 2 expects two
     * (checksum, readers), and anything else four. A wrong part count or bad transforms give
     * BadFormatException, a bad number gives NumberFormatException, and everything escapes
     * unchecked through sneakyThrow.
     */
    public static FileGroupVersion deserializeFileKey(String str, Context context, MddUtil mddUtil) {
        try {
            List parts = FutureSupplier.on("|").splitToList(str);
            AllowlistConfigBuilder allowlistConfigBuilder;
            switch (getFileKeyVersion(context, mddUtil).ordinal()) {
                case 1: {
                    if (parts.size() != 5) {
                        String valueOf = String.valueOf(str);
                        throw new BadFormatException("Bad-format serializedFileKey = ".concat(valueOf));
                    }
                    allowlistConfigBuilder = (AllowlistConfigBuilder) FileGroupVersion.DEFAULT_INSTANCE.createBuilder();
                    String url = (String) parts.get(0);
                    if (!allowlistConfigBuilder.instance.isMutable()) {
                        allowlistConfigBuilder.copyOnWrite();
                    }
                    FileGroupVersion withUrl = (FileGroupVersion) allowlistConfigBuilder.instance;
                    url.getClass();
                    withUrl.bitField |= 1;
                    withUrl.url = url;
                    long byteSize = Long.parseLong((String) parts.get(1));
                    if (!allowlistConfigBuilder.instance.isMutable()) {
                        allowlistConfigBuilder.copyOnWrite();
                    }
                    FileGroupVersion withSize = (FileGroupVersion) allowlistConfigBuilder.instance;
                    withSize.bitField |= 2;
                    withSize.byteSize = byteSize;
                    String checksum = (String) parts.get(2);
                    if (!allowlistConfigBuilder.instance.isMutable()) {
                        allowlistConfigBuilder.copyOnWrite();
                    }
                    FileGroupVersion withChecksum = (FileGroupVersion) allowlistConfigBuilder.instance;
                    checksum.getClass();
                    withChecksum.bitField |= 4;
                    withChecksum.checksum = checksum;
                    // A readers value for which forNumber returns 0 throws NullPointerException;
                    // any other is stored minus one, the same form buildFileKey stores.
                    int readers = NetworkKind.forNumber(Integer.parseInt((String) parts.get(3)));
                    if (!allowlistConfigBuilder.instance.isMutable()) {
                        allowlistConfigBuilder.copyOnWrite();
                    }
                    FileGroupVersion withReaders = (FileGroupVersion) allowlistConfigBuilder.instance;
                    int readersValue = readers - 1;
                    if (readers == 0) {
                        throw null;
                    }
                    withReaders.allowedReaders = readersValue;
                    withReaders.bitField |= 8;
                    // An empty fifth part means there are no transforms, which is how
                    // toFileKeyStringWithExtras writes that case.
                    if (parts.get(4) != null && !((String) parts.get(4)).isEmpty()) {
                        try {
                            BatchRequest batchRequest = (BatchRequest) parseBase64Proto((String) parts.get(4), (MessageParser) BatchRequest.DEFAULT_INSTANCE.dynamicMethod(7, null));
                            if (!allowlistConfigBuilder.instance.isMutable()) {
                                allowlistConfigBuilder.copyOnWrite();
                            }
                            FileGroupVersion withTransforms = (FileGroupVersion) allowlistConfigBuilder.instance;
                            batchRequest.getClass();
                            withTransforms.downloadTransforms = batchRequest;
                            withTransforms.bitField |= 16;
                        } catch (InvalidProtoException e) {
                            String valueOf = String.valueOf(str);
                            throw new BadFormatException("Failed to deserialize key:".concat(valueOf), e);
                        }
                    }
                    break;
                }
                case 2: {
                    if (parts.size() != 2) {
                        String valueOf = String.valueOf(str);
                        throw new BadFormatException("Bad-format serializedFileKey = s".concat(valueOf));
                    }
                    allowlistConfigBuilder = (AllowlistConfigBuilder) FileGroupVersion.DEFAULT_INSTANCE.createBuilder();
                    String checksum = (String) parts.get(0);
                    if (!allowlistConfigBuilder.instance.isMutable()) {
                        allowlistConfigBuilder.copyOnWrite();
                    }
                    FileGroupVersion withChecksum = (FileGroupVersion) allowlistConfigBuilder.instance;
                    checksum.getClass();
                    withChecksum.bitField |= 4;
                    withChecksum.checksum = checksum;
                    int readers = NetworkKind.forNumber(Integer.parseInt((String) parts.get(1)));
                    if (!allowlistConfigBuilder.instance.isMutable()) {
                        allowlistConfigBuilder.copyOnWrite();
                    }
                    FileGroupVersion withReaders = (FileGroupVersion) allowlistConfigBuilder.instance;
                    int readersValue = readers - 1;
                    if (readers == 0) {
                        throw null;
                    }
                    withReaders.allowedReaders = readersValue;
                    withReaders.bitField |= 8;
                    break;
                }
                default: {
                    if (parts.size() != 4) {
                        String valueOf = String.valueOf(str);
                        throw new BadFormatException("Bad-format serializedFileKey = ".concat(valueOf));
                    }
                    allowlistConfigBuilder = (AllowlistConfigBuilder) FileGroupVersion.DEFAULT_INSTANCE.createBuilder();
                    String url = (String) parts.get(0);
                    if (!allowlistConfigBuilder.instance.isMutable()) {
                        allowlistConfigBuilder.copyOnWrite();
                    }
                    FileGroupVersion withUrl = (FileGroupVersion) allowlistConfigBuilder.instance;
                    url.getClass();
                    withUrl.bitField |= 1;
                    withUrl.url = url;
                    long byteSize = Long.parseLong((String) parts.get(1));
                    if (!allowlistConfigBuilder.instance.isMutable()) {
                        allowlistConfigBuilder.copyOnWrite();
                    }
                    FileGroupVersion withSize = (FileGroupVersion) allowlistConfigBuilder.instance;
                    withSize.bitField |= 2;
                    withSize.byteSize = byteSize;
                    String checksum = (String) parts.get(2);
                    if (!allowlistConfigBuilder.instance.isMutable()) {
                        allowlistConfigBuilder.copyOnWrite();
                    }
                    FileGroupVersion withChecksum = (FileGroupVersion) allowlistConfigBuilder.instance;
                    checksum.getClass();
                    withChecksum.bitField |= 4;
                    withChecksum.checksum = checksum;
                    int readers = NetworkKind.forNumber(Integer.parseInt((String) parts.get(3)));
                    if (!allowlistConfigBuilder.instance.isMutable()) {
                        allowlistConfigBuilder.copyOnWrite();
                    }
                    FileGroupVersion withReaders = (FileGroupVersion) allowlistConfigBuilder.instance;
                    int readersValue = readers - 1;
                    if (readers == 0) {
                        throw null;
                    }
                    withReaders.allowedReaders = readersValue;
                    withReaders.bitField |= 8;
                    break;
                }
            }
            return (FileGroupVersion) allowlistConfigBuilder.build();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Ordinal 1 uses the five-part form with transforms, ordinal 2 the checksum-only form, and 0
     * or any other value the four-part form, matching the branches of deserializeFileKey.
     */
    public static String serializeFileKeyForVersion(FileGroupVersion fileGroupVersion, Context context, MddUtil mddUtil) {
        int ordinal = getFileKeyVersion(context, mddUtil).ordinal();
        if (ordinal != 0) {
            return ordinal != 1 ? ordinal != 2 ? toFileKeyString(fileGroupVersion) : toFileKeyStringCompact(fileGroupVersion) : toFileKeyStringWithExtras(fileGroupVersion);
        }
        return toFileKeyString(fileGroupVersion);
    }

    /**
     * Inline files get a plain file URI for relativePath. Other files go under the data-download
     * URI, then the reader directory, then str. Any exception, including the one
     * directoryNameForType throws for an unknown reader value, is logged and yields null.
     */
    public static Uri buildFileUri(Context context, int allowedReaders, String str, String relativePath, MddUtil mddUtil, MaybeValue maybeValue, boolean inline) {
        try {
            if (inline) {
                return getFileUri(context, relativePath);
            }
            return getDataDownloadUri(context, maybeValue).buildUpon().appendPath(directoryNameForType(allowedReaders)).build().buildUpon().appendPath(str).build();
        } catch (Exception e) {
            MddLog.error(e, "%s: Unable to create mobstore uri for file %s.", "DirectoryUtil", str);
            return null;
        }
    }

    /**
     * An unset preference reads as NEW_FILE_KEY. A stored value that fromValue rejects clears all
     * the migration prefs and returns USE_CHECKSUM_ONLY for this call; since the prefs are then
     * empty, the next call returns NEW_FILE_KEY.
     */
    public static FileKeyVersion getFileKeyVersion(Context context, MddUtil mddUtil) {
        int version = context.getSharedPreferences("gms_icing_mdd_migrations", 0).getInt("mdd_file_key_version", FileKeyVersion.NEW_FILE_KEY.value);
        try {
            return FileKeyVersion.fromValue(version);
        } catch (IllegalArgumentException e) {
            clearMigrationPrefs(context);
            return FileKeyVersion.USE_CHECKSUM_ONLY;
        }
    }

    /**
     * Keeps the six payload bits of a continuation byte, so 0xA9 gives 0x29.
     */
    private static int continuationPayload(byte b) {
        return b & 0x3f;
    }

    /**
     * Continuation bytes are 0x80..0xBF, signed -128..-65, so anything above -65 is not one.
     */
    private static boolean isInvalidContinuation(byte b) {
        return b > -65;
    }

    /**
     * Copies the sampling interval and five group fields into a new FileInfoAtom, setting each
     * presence bit. A null groupName or ownerPackage throws NullPointerException at getClass().
     */
    private static FileInfoAtom buildFileInfo(int samplingInterval, FileMessage fileGroup) {
        AllowlistConfigBuilder allowlistConfigBuilder = (AllowlistConfigBuilder) FileInfoAtom.DEFAULT_INSTANCE.createBuilder();
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        FileInfoAtom withInterval = (FileInfoAtom) allowlistConfigBuilder.instance;
        withInterval.bitField |= 0x20;
        withInterval.samplingInterval = samplingInterval;
        String groupName = fileGroup.groupName;
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        FileInfoAtom withName = (FileInfoAtom) allowlistConfigBuilder.instance;
        groupName.getClass();
        withName.bitField |= 1;
        withName.groupName = groupName;
        long buildId = fileGroup.buildId;
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        FileInfoAtom withBuildId = (FileInfoAtom) allowlistConfigBuilder.instance;
        withBuildId.bitField |= 4;
        withBuildId.buildId = buildId;
        int fileCount = fileGroup.fileCount;
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        FileInfoAtom withCount = (FileInfoAtom) allowlistConfigBuilder.instance;
        withCount.bitField |= 8;
        withCount.fileCount = fileCount;
        boolean hasAccount = fileGroup.hasAccount;
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        FileInfoAtom withAccount = (FileInfoAtom) allowlistConfigBuilder.instance;
        withAccount.bitField |= 0x10;
        withAccount.hasAccount = hasAccount;
        String ownerPackage = fileGroup.ownerPackage;
        if (!allowlistConfigBuilder.instance.isMutable()) {
            allowlistConfigBuilder.copyOnWrite();
        }
        FileInfoAtom withOwner = (FileInfoAtom) allowlistConfigBuilder.instance;
        ownerPackage.getClass();
        withOwner.bitField |= 2;
        withOwner.ownerPackage = ownerPackage;
        return (FileInfoAtom) allowlistConfigBuilder.build();
    }

    /**
     * Maps java.util.logging levels to android.util.Log priorities by threshold: SEVERE and above
     * to ERROR (6), WARNING to WARN (5), INFO to INFO (4), CONFIG and FINE to DEBUG (3), and FINER
     * or lower to VERBOSE (2).
     */
    public static int toAndroidLogLevel(Level level) {
        int intValue = level.intValue();
        if (intValue >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (intValue >= Level.WARNING.intValue()) {
            return 5;
        }
        if (intValue >= Level.INFO.intValue()) {
            return 4;
        }
        if (intValue >= Level.FINE.intValue()) {
            return 3;
        }
        return 2;
    }

    // Keeps the simple class name and truncates to the 23-character log tag limit.
    public static String toLogTag(String s) {
        // Example: a.b.VeryLongOuterClassName$Inner is cut after the last . or $ to leave Inner. A
        // long name with neither separator keeps all its text and is then truncated to 23 chars,
        // and names of 23 chars or fewer stay as they are.
        if (s.length() > 23) {
            int length = s.length();
            int separator = -1;
            for (int index = length - 1; index >= 0; index--) {
                char charAt = s.charAt(index);
                if (charAt == '.' || charAt == '$') {
                    separator = index;
                    break;
                }
            }
            separator++;
            s = s.substring(separator);
        }
        String tag = "".concat(String.valueOf(s));
        return tag.substring(0, Math.min(tag.length(), 23));
    }

    /**
     * A SortedSet with no comparator counts as natural order; any other iterable matches only if
     * it is a SortedIterable. Null arguments throw NullPointerException up front.
     */
    public static boolean hasSameComparator(Comparator comparator, Iterable iterable) {
        comparator.getClass();
        iterable.getClass();
        Comparator actual;
        if (iterable instanceof SortedSet) {
            actual = ((SortedSet) iterable).comparator();
            if (actual == null) {
                actual = NaturalOrder.INSTANCE;
            }
        } else {
            if (!(iterable instanceof SortedIterable)) {
                return false;
            }
            actual = ((SortedIterable) iterable).comparator();
        }
        return comparator.equals(actual);
    }

    /**
     * Adds up the element hashes, counting null as 0 and letting int overflow wrap, which is what
     * the Set.hashCode contract specifies.
     */
    public static int hashCodeOf(Set set) {
        int hash = 0;
        for (Object o : set) {
            hash += o != null ? o.hashCode() : 0;
        }
        return hash;
    }

    /**
     * Below 3, the capacity is expectedSize + 1 after CommonUtil's nonnegative check. From 3 up,
     * it is ceil(expectedSize / 0.75), so that many elements fit under the default load factor
     * without a resize; for example, 12 gives 16. At 2^30 or more, it is Integer.MAX_VALUE.
     */
    public static HashSet newHashSetWithExpectedSize(int expectedSize) {
        int capacity;
        if (expectedSize < 3) {
            CommonUtil.checkNonnegative(expectedSize, "expectedSize");
            capacity = expectedSize + 1;
        } else {
            capacity = expectedSize < 1073741824 ? (int) Math.ceil(expectedSize / 0.75) : Integer.MAX_VALUE;
        }
        return new HashSet<>(capacity);
    }

    public static Set newConcurrentHashSet() {
        // Backed by ConcurrentHashMap, so null elements are rejected.
        return Collections.newSetFromMap(new ConcurrentHashMap<>());
    }

    /**
     * An ElementCollection is first reduced to its element set, so each distinct element is
     * removed once. When collection is a Set larger than set, the method walks set and tests
     * membership, one lookup per element of set; otherwise it removes each element of collection
     * from set. Returns whether set changed.
     */
    public static boolean removeAllImpl(Set set, Collection collection) {
        collection.getClass();
        if (collection instanceof ElementCollection) {
            collection = ((ElementCollection) collection).elementSet();
        }
        if (collection instanceof Set && collection.size() > set.size()) {
            Iterator iterator = set.iterator();
            collection.getClass();
            boolean changed = false;
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
            return changed;
        }
        return removeAllFromIterator(set, collection.iterator());
    }

    public static boolean removeAllFromIterator(Set set, Iterator iterator) {
        boolean changed = false;
        while (iterator.hasNext()) {
            changed |= set.remove(iterator.next());
        }
        return changed;
    }

    /**
     * Writes the number of keys, then for each key the key itself, its value count and its values,
     * all in asMap order; a reader must consume them in exactly that order.
     */
    public static void writeMultimap(MultiValueMap multimap, ObjectOutputStream stream) throws IOException {
        stream.writeInt(multimap.asMap().size());
        for (Map.Entry entry : (Set<Map.Entry>) multimap.asMap().entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeInt(((Collection) entry.getValue()).size());
            for (Object o : (Collection) entry.getValue()) {
                stream.writeObject(o);
            }
        }
    }

    public static Queue wrapQueue(Queue queue) {
        return new QueueWrapper(queue);
    }

    /**
     * Empty when condition is false, and also when o is null even though condition is true.
     */
    public static Optional optionalIf(boolean condition, Object o) {
        if (condition) {
            return Optional.ofNullable(o);
        }
        return Optional.empty();
    }

    /**
     * Works on the parent of the canonical path. The result of mkdirs is ignored and isDirectory
     * is checked instead, so an existing directory passes while a failure throws IOException
     * unchecked through sneakyThrow. A file with no parent needs nothing.
     */
    public static void createParentDirs(File file) {
        try {
            File parentFile = file.getCanonicalFile().getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
                if (!parentFile.isDirectory()) {
                    throw new IOException("Unable to create parent directories of ".concat(file.toString()));
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Same copy loop as readAllInto, without the count.
     */
    public static void copyReader(Reader reader, StringBuilder builder) throws IOException {
        char[] chars = new char[2048];
        while (true) {
            int read = reader.read(chars);
            if (read == -1) {
                return;
            }
            builder.append(chars, 0, read);
        }
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static boolean isAsciiLetter(char c) {
        if (c >= 'a' && c <= 'z') {
            return true;
        }
        return c >= 'A' && c <= 'Z';
    }

    /**
     * Sets the current thread's interrupt flag again, so code further up the stack can still see
     * the interrupt.
     */
    public static void restoreInterrupt() {
        Thread.currentThread().interrupt();
    }

    public static void restoreInterruptIfNeeded(Throwable e) {
        if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Every Error except StackOverflowError is rethrown; any other Throwable, StackOverflowError
     * included, returns normally for the caller to handle.
     */
    public static void rethrowIfFatal(Throwable e) {
        if (e instanceof Error && !(e instanceof StackOverflowError)) {
            throw (Error) e;
        }
    }

    /**
     * Returns service unchanged when it is already an ExecutorHandle. A ScheduledExecutorService
     * gets the scheduled decorator, and any other service gets the plain one.
     */
    public static ExecutorHandle listeningDecorator(ExecutorService service) {
        if (service instanceof ExecutorHandle) {
            return (ExecutorHandle) service;
        }
        if (service instanceof ScheduledExecutorService) {
            return new ScheduledListeningDecorator((ScheduledExecutorService) service);
        }
        return new ListeningDecorator(service);
    }

    public static Dispatcher listeningScheduledDecorator(ScheduledExecutorService service) {
        if (service instanceof Dispatcher) {
            return (Dispatcher) service;
        }
        return new ScheduledListeningDecorator(service);
    }

    public ConfigSnapshot getConfig() {
        return EmptyConfig.INSTANCE;
    }

    public MddUtil copy() {
        throw null;
    }

    public final synchronized void reset() {
    }

    public void updateTime(long time) {
    }

    public ClientStream createStream(StreamRequest request) {
        throw null;
    }

    public CallSettings getSettings() {
        throw null;
    }

    public void attachStream(ClientStream stream, StreamStatus status) {
        throw null;
    }

    public void onStatus(StreamStatus status) {
    }

    public void onMessage(Object message) {
        throw null;
    }

    public void onComplete() {
    }

    public RuntimeState getState() {
        return RuntimeState.DEFAULT;
    }

    /**
     * The switch uses the enum value minus 2, which is the event code itself. A code that maps to 0
     * throws, and unknown codes are only logged at debug level.
     */
    public final void logEvent(MessageBase message, int code) {
        int eventCode = EventCode.forNumber(code);
        int eventIndex = eventCode - 2;
        if (eventCode == 0) {
            throw null;
        }
        switch (eventIndex) {
            // Two event codes share logAtomWithStatus and differ only in the FileEventKind status
            // they pass.
            case 1007:
                logAtomWithStatus(message, FileEventKind.EVENT_1007);
                return;
            case 1032: {
                EventMessage event = (EventMessage) message;
                int samplingInterval = (int) event.samplingInterval;
                FileMessage fileGroup = event.fileGroup;
                logStatsEvent(210804, buildFileInfo(samplingInterval, fileGroup == null ? FileMessage.DEFAULT_INSTANCE : fileGroup).toByteArray());
                return;
            }
            // Writes the status (UNKNOWN when forNumber gives 0), byte count, duration, file info
            // and attempt count in that order; the field order must not change.
            case 1044: {
                EventMessage event = (EventMessage) message;
                FileMessage fileGroup = event.fileGroup;
                if (fileGroup == null) {
                    fileGroup = FileMessage.DEFAULT_INSTANCE;
                }
                DownloadResultLog result = event.downloadResult;
                if (result == null) {
                    result = DownloadResultLog.DEFAULT_INSTANCE;
                }
                FileInfoAtom fileInfo = buildFileInfo((int) event.samplingInterval, fileGroup);
                int statusNumber = DownloadStatus.forNumber(result.status);
                int status = DownloadStatus.toNumber(statusNumber == 0 ? DownloadStatus.UNKNOWN : statusNumber);
                long byteCount = result.byteCount;
                long durationMs = result.durationMs;
                byte[] fileInfoBytes = fileInfo.toByteArray();
                int attemptCount = result.attemptCount;
                StatsEvent.Builder builder = StatsEvent.newBuilder();
                builder.setAtomId(490);
                builder.writeInt(status);
                builder.writeLong(byteCount);
                builder.writeLong(durationMs);
                builder.writeByteArray(fileInfoBytes);
                builder.writeInt(attemptCount);
                builder.usePooledBuffer();
                StatsLog.write(builder.build());
                return;
            }
            // The file group here comes from the group status log, not from the event's own
            // fileGroup.
            case 1068: {
                EventMessage event = (EventMessage) message;
                GroupStatusLog statusLog = event.fileGroupStatus;
                if (statusLog == null) {
                    statusLog = GroupStatusLog.DEFAULT_INSTANCE;
                }
                int samplingInterval = (int) event.samplingInterval;
                FileMessage fileGroup = statusLog.fileGroup;
                FileInfoAtom fileInfo = buildFileInfo(samplingInterval, fileGroup == null ? FileMessage.DEFAULT_INSTANCE : fileGroup);
                int resultNumber = ResultCode.forNumber(statusLog.result);
                logStatsEventWithInt(502, ResultCode.toNumber(resultNumber == 0 ? ResultCode.UNKNOWN : resultNumber), fileInfo.toByteArray());
                return;
            }
            case 1070:
                logAtomWithStatus(message, FileEventKind.EVENT_1070);
                return;
            // Writes attempts, start time and end time, then the file-info bytes.
            case 1080: {
                EventMessage event = (EventMessage) message;
                LatencyLog latency = event.downloadLatency;
                if (latency == null) {
                    latency = LatencyLog.DEFAULT_INSTANCE;
                }
                int attempts = latency.attempts;
                long startMillis = latency.startMillis;
                long endMillis = latency.endMillis;
                int samplingInterval = (int) event.samplingInterval;
                FileMessage fileGroup = event.fileGroup;
                byte[] fileInfoBytes = buildFileInfo(samplingInterval, fileGroup == null ? FileMessage.DEFAULT_INSTANCE : fileGroup).toByteArray();
                StatsEvent.Builder builder = StatsEvent.newBuilder();
                builder.setAtomId(210803);
                builder.writeInt(attempts);
                builder.writeLong(startMillis);
                builder.writeLong(endMillis);
                builder.writeByteArray(fileInfoBytes);
                builder.usePooledBuffer();
                StatsLog.write(builder.build());
                return;
            }
            // Adds one FileInfoAtom per imported group, turning the list into a modifiable copy
            // before the first add; status and reason fall back to UNKNOWN when forNumber gives 0.
            case 1108: {
                EventMessage event = (EventMessage) message;
                ImportLog importLog = event.importResult;
                if (importLog == null) {
                    importLog = ImportLog.DEFAULT_INSTANCE;
                }
                AllowlistConfigBuilder listBuilder = (AllowlistConfigBuilder) FileGroupListAtom.DEFAULT_INSTANCE.createBuilder();
                for (FileMessage fileGroup : (Iterable<FileMessage>) importLog.groups) {
                    FileInfoAtom fileInfo = buildFileInfo((int) event.samplingInterval, fileGroup);
                    if (!listBuilder.instance.isMutable()) {
                        listBuilder.copyOnWrite();
                    }
                    FileGroupListAtom listAtom = (FileGroupListAtom) listBuilder.instance;
                    fileInfo.getClass();
                    ProtoList files = listAtom.files;
                    if (!files.isModifiable()) {
                        listAtom.files = ProtoMessage.mutableCopy(files);
                    }
                    listAtom.files.add(fileInfo);
                }
                int statusNumber = ImportStatus.forNumber(importLog.status);
                int status = ImportStatus.toNumber(statusNumber == 0 ? ImportStatus.UNKNOWN : statusNumber);
                int reasonNumber = ImportReason.forNumber(importLog.reason);
                int reason = ImportReason.toNumber(reasonNumber == 0 ? ImportReason.UNKNOWN : reasonNumber);
                byte[] groupsBytes = ((FileGroupListAtom) listBuilder.build()).toByteArray();
                long durationMs = importLog.durationMs;
                StatsEvent.Builder builder = StatsEvent.newBuilder();
                builder.setAtomId(210800);
                builder.writeInt(status);
                builder.writeInt(reason);
                builder.writeByteArray(groupsBytes);
                builder.writeLong(durationMs);
                builder.usePooledBuffer();
                StatsLog.write(builder.build());
                return;
            }
            case 1118: {
                EventMessage event = (EventMessage) message;
                TaskLog task = event.periodicTask;
                if (task == null) {
                    task = TaskLog.DEFAULT_INSTANCE;
                }
                // The four known task tags map to indexes 0..3, and any other tag maps to -1,
                // which becomes PeriodicTaskKind.OTHER below.
                String tag = task.tag;
                int taskIndex = 0;
                switch (tag) {
                    case "MDD.MAINTENANCE.PERIODIC.GCM.TASK":
                        break;
                    case "MDD.CELLULAR.CHARGING.PERIODIC.TASK":
                        taskIndex = 2;
                        break;
                    case "MDD.CHARGING.PERIODIC.TASK":
                        taskIndex = 1;
                        break;
                    case "MDD.WIFI.CHARGING.PERIODIC.TASK":
                        taskIndex = 3;
                        break;
                    default:
                        taskIndex = -1;
                        break;
                }
                int taskKind;
                if (taskIndex == 0) {
                    taskKind = PeriodicTaskKind.MAINTENANCE;
                } else if (taskIndex == 1) {
                    taskKind = PeriodicTaskKind.CHARGING;
                } else if (taskIndex == 2) {
                    taskKind = PeriodicTaskKind.CELLULAR_CHARGING;
                } else if (taskIndex == 3) {
                    taskKind = PeriodicTaskKind.WIFI_CHARGING;
                } else {
                    taskKind = PeriodicTaskKind.OTHER;
                }
                long elapsedMillis = task.elapsedMillis;
                String schedulerName = task.schedulerName;
                String workerName = task.workerName;
                int resultNumber = ResultCode.forNumber(task.result);
                int result = ResultCode.toNumber(resultNumber == 0 ? ResultCode.UNKNOWN : resultNumber);
                TaskConstraintsLog constraints = task.constraints;
                if (constraints == null) {
                    constraints = TaskConstraintsLog.DEFAULT_INSTANCE;
                }
                long periodSeconds = constraints.periodSeconds;
                int network = NetworkConstraint.forNumber(constraints.networkState);
                if (network == 0) {
                    network = NetworkConstraint.UNSPECIFIED;
                }
                boolean requiresCharging = constraints.requiresCharging;
                boolean requiresDeviceIdle = constraints.requiresDeviceIdle;
                boolean requiresBatteryNotLow = constraints.requiresBatteryNotLow;
                int charging = ChargingConstraint.forNumber(constraints.chargingState);
                if (charging == 0) {
                    charging = ChargingConstraint.UNSPECIFIED;
                }
                // The app's own uid is written as one of the atom's fields.
                int myUid = android.os.Process.myUid();
                long samplingInterval = event.samplingInterval;
                ClientInfoLog clientInfo = event.clientInfo;
                if (clientInfo == null) {
                    clientInfo = ClientInfoLog.DEFAULT_INSTANCE;
                }
                // Each enum value is written minus one, and a 0 for task kind, charging or network
                // throws NullPointerException.
                int taskKindValue = taskKind - 1;
                if (taskKind == 0) {
                    throw null;
                }
                int chargingValue = charging - 1;
                if (charging == 0) {
                    throw null;
                }
                int networkValue = network - 1;
                if (network == 0) {
                    throw null;
                }
                String hostAppVersion = clientInfo.hostAppVersion;
                StatsEvent.Builder builder = StatsEvent.newBuilder();
                builder.setAtomId(210807);
                builder.writeInt(taskKindValue);
                builder.writeLong(elapsedMillis);
                builder.writeString(schedulerName);
                builder.writeString(workerName);
                builder.writeInt(result);
                builder.writeLong(periodSeconds);
                builder.writeInt(networkValue);
                builder.writeBoolean(requiresCharging);
                builder.writeBoolean(requiresDeviceIdle);
                builder.writeBoolean(requiresBatteryNotLow);
                builder.writeInt(chargingValue);
                builder.writeInt(myUid);
                // The boolean annotation attaches to the field written just before it, the uid.
                builder.addBooleanAnnotation((byte) 1, true);
                builder.writeLong(samplingInterval);
                builder.writeString(hostAppVersion);
                builder.usePooledBuffer();
                StatsLog.write(builder.build());
                return;
            }
            // The loop runs over stats.groups and reads totalBytes, downloadedBytes and
            // inlineBytes at the same index, so each of those lists must be at least as long as
            // groups.
            case 1055: {
                EventMessage event = (EventMessage) message;
                StorageStatsLog stats = event.storageStats;
                if (stats == null) {
                    stats = StorageStatsLog.DEFAULT_INSTANCE;
                }
                AllowlistConfigBuilder atomBuilder = (AllowlistConfigBuilder) StorageUsageAtom.DEFAULT_INSTANCE.createBuilder();
                for (int index = 0; index < stats.groups.size(); index++) {
                    AllowlistConfigBuilder entryBuilder = (AllowlistConfigBuilder) GroupStorageUsage.DEFAULT_INSTANCE.createBuilder();
                    long totalBytes = stats.totalBytes.getLong(index);
                    if (!entryBuilder.instance.isMutable()) {
                        entryBuilder.copyOnWrite();
                    }
                    GroupStorageUsage withTotal = (GroupStorageUsage) entryBuilder.instance;
                    withTotal.bitField |= 1;
                    withTotal.totalBytes = totalBytes;
                    long downloadedBytes = stats.downloadedBytes.getLong(index);
                    if (!entryBuilder.instance.isMutable()) {
                        entryBuilder.copyOnWrite();
                    }
                    GroupStorageUsage withDownloaded = (GroupStorageUsage) entryBuilder.instance;
                    withDownloaded.bitField |= 2;
                    withDownloaded.downloadedBytes = downloadedBytes;
                    long inlineBytes = stats.inlineBytes.getLong(index);
                    if (!entryBuilder.instance.isMutable()) {
                        entryBuilder.copyOnWrite();
                    }
                    GroupStorageUsage withInline = (GroupStorageUsage) entryBuilder.instance;
                    withInline.bitField |= 4;
                    withInline.inlineBytes = inlineBytes;
                    FileInfoAtom fileInfo = buildFileInfo((int) event.samplingInterval, (FileMessage) stats.groups.get(index));
                    if (!entryBuilder.instance.isMutable()) {
                        entryBuilder.copyOnWrite();
                    }
                    GroupStorageUsage withFileInfo = (GroupStorageUsage) entryBuilder.instance;
                    fileInfo.getClass();
                    withFileInfo.fileInfo = fileInfo;
                    withFileInfo.bitField |= 8;
                    GroupStorageUsage usage = (GroupStorageUsage) entryBuilder.build();
                    if (!atomBuilder.instance.isMutable()) {
                        atomBuilder.copyOnWrite();
                    }
                    StorageUsageAtom atom = (StorageUsageAtom) atomBuilder.instance;
                    usage.getClass();
                    ProtoList entries = atom.entries;
                    if (!entries.isModifiable()) {
                        atom.entries = ProtoMessage.mutableCopy(entries);
                    }
                    atom.entries.add(usage);
                }
                byte[] atomBytes = ((StorageUsageAtom) atomBuilder.build()).toByteArray();
                long totalMddBytes = stats.totalMddBytes;
                long totalDataBytes = stats.totalDataBytes;
                StatsEvent.Builder builder = StatsEvent.newBuilder();
                builder.setAtomId(503);
                builder.writeByteArray(atomBytes);
                builder.writeLong(totalMddBytes);
                builder.writeLong(totalDataBytes);
                builder.usePooledBuffer();
                StatsLog.write(builder.build());
                return;
            }
            // Builds one usage entry per group, holding its file info, Wi-Fi bytes and cellular
            // bytes, and collects them into a single atom logged as bytes.
            case 1056: {
                EventMessage event = (EventMessage) message;
                NetworkStatsLog networkStats = event.networkStats;
                NetworkStatsLog stats = networkStats == null ? NetworkStatsLog.DEFAULT_INSTANCE : networkStats;
                AllowlistConfigBuilder atomBuilder = (AllowlistConfigBuilder) NetworkUsageAtom.DEFAULT_INSTANCE.createBuilder();
                for (GroupNetworkStats groupStats : (Iterable<GroupNetworkStats>) stats.groupStats) {
                    AllowlistConfigBuilder entryBuilder = (AllowlistConfigBuilder) GroupNetworkUsage.DEFAULT_INSTANCE.createBuilder();
                    int samplingInterval = (int) event.samplingInterval;
                    FileMessage fileGroup = groupStats.group;
                    if (fileGroup == null) {
                        fileGroup = FileMessage.DEFAULT_INSTANCE;
                    }
                    FileInfoAtom fileInfo = buildFileInfo(samplingInterval, fileGroup);
                    if (!entryBuilder.instance.isMutable()) {
                        entryBuilder.copyOnWrite();
                    }
                    GroupNetworkUsage withFileInfo = (GroupNetworkUsage) entryBuilder.instance;
                    fileInfo.getClass();
                    withFileInfo.fileInfo = fileInfo;
                    withFileInfo.bitField |= 1;
                    long wifiBytes = groupStats.wifiBytes;
                    if (!entryBuilder.instance.isMutable()) {
                        entryBuilder.copyOnWrite();
                    }
                    GroupNetworkUsage withWifi = (GroupNetworkUsage) entryBuilder.instance;
                    withWifi.bitField |= 2;
                    withWifi.wifiBytes = wifiBytes;
                    long cellularBytes = groupStats.cellularBytes;
                    if (!entryBuilder.instance.isMutable()) {
                        entryBuilder.copyOnWrite();
                    }
                    GroupNetworkUsage withCellular = (GroupNetworkUsage) entryBuilder.instance;
                    withCellular.bitField |= 4;
                    withCellular.cellularBytes = cellularBytes;
                    GroupNetworkUsage usage = (GroupNetworkUsage) entryBuilder.build();
                    if (!atomBuilder.instance.isMutable()) {
                        atomBuilder.copyOnWrite();
                    }
                    NetworkUsageAtom atom = (NetworkUsageAtom) atomBuilder.instance;
                    usage.getClass();
                    ProtoList entries = atom.entries;
                    if (!entries.isModifiable()) {
                        atom.entries = ProtoMessage.mutableCopy(entries);
                    }
                    atom.entries.add(usage);
                }
                logStatsEvent(210801, ((NetworkUsageAtom) atomBuilder.build()).toByteArray());
                return;
            }
            case 1115: {
                EventMessage event = (EventMessage) message;
                SampleLog sample = event.stableSample;
                int count = (sample == null ? SampleLog.DEFAULT_INSTANCE : sample).count;
                int samplingInterval = (int) event.samplingInterval;
                FileMessage fileGroup = event.fileGroup;
                logStatsEventWithInt(210805, count, buildFileInfo(samplingInterval, fileGroup == null ? FileMessage.DEFAULT_INSTANCE : fileGroup).toByteArray());
                return;
            }
            // No file info is built for this event; only the result code (UNKNOWN when forNumber
            // gives 0) and the detail text are written.
            case 1116: {
                ApiResultLog apiResult = ((EventMessage) message).apiCall;
                if (apiResult == null) {
                    apiResult = ApiResultLog.DEFAULT_INSTANCE;
                }
                int resultNumber = ResultCode.forNumber(apiResult.result);
                int result = ResultCode.toNumber(resultNumber == 0 ? ResultCode.UNKNOWN : resultNumber);
                String detail = apiResult.detail;
                StatsEvent.Builder builder = StatsEvent.newBuilder();
                builder.setAtomId(210806);
                builder.writeInt(result);
                builder.writeString(detail);
                builder.usePooledBuffer();
                StatsLog.write(builder.build());
                return;
            }
            default:
                MddLog.debug("%s: Received unsupported event code %d, skipping log", "MobileDataDownloadAtomLogger", code);
                return;
        }
    }

    public void configureLogging(String name, Level level, boolean enabled) {
    }

    public boolean isEnabled() {
        return false;
    }

    public Integer getCode() {
        throw null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th), so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
