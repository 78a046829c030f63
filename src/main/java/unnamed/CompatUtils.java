/*
 * Static helpers that connect compat and app types to platform APIs. They cover view insets and
 * state descriptions, TextView line height, ViewModel factory calls, SQLite argument binding, flag
 * lookups with defaults, pipe-based transfer of messages and strings, and reuse of a per-pool
 * cache. The methods are independent of one another; the only shared state they write is the cache
 * field that getOrCreateCache stores on a BufferPool. For the pipe helpers, a background task
 * writes into one end while the caller reads the other.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;


import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class CompatUtils {

    public CompatUtils() {
    }

    public CompatUtils(short[] marker) {
    }

    /**
     * Passes straight to the platform call; ViewUtils.dispatchInsets compares the returned insets
     * with the ones passed in to see whether the view changed them.
     */
    static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets windowInsets) {
        return view.dispatchApplyWindowInsets(windowInsets);
    }

    static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    static void setStateDescription(View view, CharSequence stateDescription) {
        view.setStateDescription(stateDescription);
    }

    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        if (callback instanceof WrappedCallback) {
            WrappedCallback wrappedCallback = (WrappedCallback) callback;
            throw null;
        } else {
            return callback;
        }
    }

    /**
     * Reaches a target line height by adding the gap between the target and the font's own line
     * spacing as extra spacing, with a multiplier of 1. For example, a target of 24 px with font
     * spacing of 19 px sets an extra spacing of 5 px.
     */
    public static void setLineSpacingToHeight(TextView textView, int i) {
        Validation.checkSpacing(i);
        // Paint.getFontMetricsInt returns the font's recommended interline spacing in pixels;
        // passing null only skips filling a metrics object.
        int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
        // When the target already equals the font spacing, the current spacing is left alone
        // instead of being reset.
        if (i != fontMetricsInt) {
            textView.setLineSpacing(i - fontMetricsInt, 1.0f);
        }
    }

    /**
     * From API 34 the platform takes the unit directly. Older versions convert to pixels with the
     * display metrics and round: for example, 20 sp at a scaled density of 2 becomes 40 px, which
     * is then applied through setLineSpacingToHeight.
     */
    public static void setLineHeightCompat(TextView textView, int unit, float spValue) {
        if (Build.VERSION.SDK_INT >= 34) {
            textView.setLineHeight(unit, spValue);
        } else {
            setLineSpacingToHeight(textView, Math.round(TypedValue.applyDimension(unit, spValue, textView.getResources().getDisplayMetrics())));
        }
    }

    /**
     * Converts the Kotlin class reference to its Java Class, because the factory's create takes a
     * Class.
     */
    public static ViewModelBase createViewModel(ViewModelFactory viewModelFactory, KClass kClassRef, CreationExtras creationExtras) {
        return viewModelFactory.create(JvmClassMappingKt.getJavaClass(kClassRef), creationExtras);
    }

    /**
     * Always throws, so no model is ever returned through this path.
     */
    public static ViewModelBase createViewModelUnsupported() {
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    public static ViewModelBase createViewModelForClass(ViewModelFactory viewModelFactory, Class modelClass) {
        return viewModelFactory.create(modelClass);
    }

    public static Method getReflectedMethodB() {
        return (Method) BllCache.methodB.getValue();
    }

    public static Method getReflectedMethodA() {
        return (Method) BllCache.methodA.getValue();
    }

    public static ContextHelper createContextHelper(Context context) {
        return new ContextHelper(context);
    }

    /**
     * Binds each array element at its position, counting from 1, and chooses the bind call by
     * runtime type. For example, {null, "a", 3} binds null at 1, the string at 2 and the long 3 at
     * 3. A null array binds nothing.
     */
    public static void bindArgs(SQLiteStatementBinder sQLiteStatementBinder, Object[] objArr) {
        if (objArr != null) {
            int i = 0;
            while (i < objArr.length) {
                Object obj = objArr[i];
                // The index is incremented before binding, which turns the 0-based array position
                // into the 1-based statement index.
                i++;
                if (obj == null) {
                    sQLiteStatementBinder.bindNull(i);
                } else if (obj instanceof byte[]) {
                    sQLiteStatementBinder.bindBlob(i, (byte[]) obj);
                } else {
                    // A Float is widened to double, because the binder has no float variant.
                    if (obj instanceof Float) {
                        sQLiteStatementBinder.bindDouble(i, ((Number) obj).floatValue());
                    } else if (obj instanceof Double) {
                        sQLiteStatementBinder.bindDouble(i, ((Number) obj).doubleValue());
                    } else if (obj instanceof Long) {
                        sQLiteStatementBinder.bindLong(i, ((Number) obj).longValue());
                    } else if (obj instanceof Integer) {
                        sQLiteStatementBinder.bindLong(i, ((Number) obj).intValue());
                    } else if (obj instanceof Short) {
                        sQLiteStatementBinder.bindLong(i, ((Number) obj).shortValue());
                    } else if (obj instanceof Byte) {
                        sQLiteStatementBinder.bindLong(i, ((Number) obj).byteValue());
                    } else if (obj instanceof String) {
                        sQLiteStatementBinder.bindString(i, (String) obj);
                    } else if (obj instanceof Boolean) {
                        // Booleans are stored as the integers 1 and 0.
                        sQLiteStatementBinder.bindLong(i, ((Boolean) obj).booleanValue() ? 1 : 0);
                    } else {
                        // Any other type stops binding at this element; the index in the message
                        // is the 1-based position, and earlier elements stay bound.
                        throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i
                                + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                    }
                }
            }
        }
    }

    /**
     * The flag's own defaultValue is the fallback when the queue has no value for the flag.
     */
    public static Boolean executeBoolean(TaskQueue taskQueue, BooleanFlag booleanFlag) {
        return taskQueue.getBooleanWithDefault(booleanFlag, booleanFlag.defaultValue);
    }

    public static Integer executeInteger(TaskQueue taskQueue, IntegerFlag integerFlag) {
        return taskQueue.getIntegerWithDefault(integerFlag, integerFlag.defaultValue);
    }

    public static Long executeLong(TaskQueue taskQueue, LongFlag longFlag) {
        return taskQueue.getLongWithDefault(longFlag, longFlag.defaultValue);
    }

    /**
     * Returns true as soon as one element satisfies the predicate; an empty collection gives
     * false.
     */
    public static boolean containsString(Collection<String> collection, String str) {
        return collection.stream().anyMatch(new MatchPredicate(str, 13));
    }

    /**
     * Creates a pipe and hands its write end to a DispatchRunnable on the executor. It returns the
     * read end at once, so the caller must read it while the task writes. A pipe has a bounded
     * buffer, so the writer blocks until data is read.
     */
    public static ParcelFileDescriptor writeToPipe(SerializableMessage parsedResult, Executor executor) throws IOException {
        ParcelFileDescriptor[] createPipe;
        try {
            createPipe = ParcelFileDescriptor.createPipe();
            ParcelFileDescriptor parcelFileDescriptor = createPipe[0];
            ParcelFileDescriptor parcelFileDescriptor2 = createPipe[1];
            executor.execute(new DispatchRunnable(parcelFileDescriptor2, parsedResult, 13));
            return parcelFileDescriptor;
        } catch (Throwable th) {
            // Any failure, checked or not, leaves the method as the original throwable without
            // wrapping.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Same pipe hand-off as writeToPipe but for a string, and without the catch-all rethrow.
     */
    public static ParcelFileDescriptor pipeString(String str, Executor executor) throws IOException {
        ParcelFileDescriptor[] createPipe = ParcelFileDescriptor.createPipe();
        ParcelFileDescriptor parcelFileDescriptor = createPipe[0];
        ParcelFileDescriptor parcelFileDescriptor2 = createPipe[1];
        executor.execute(new DispatchRunnable(parcelFileDescriptor2, str, 12));
        return parcelFileDescriptor;
    }

    /**
     * Parses one message from the read end with the global extension registry. Closing the stream
     * also closes the descriptor.
     */
    public static SerializableMessage parseFromStream(ParcelFileDescriptor parcelFileDescriptor, MessageParser messageParser) throws IOException {
        // AutoCloseInputStream closes the wrapped ParcelFileDescriptor when the stream closes, so
        // try-with-resources releases the pipe even if parsing throws.
        try (ParcelFileDescriptor.AutoCloseInputStream inputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor)) {
            return (SerializableMessage) messageParser.parse(inputStream, ExtensionRegistryProvider.getGlobalInstance());
        }
    }

    /**
     * Decodes all bytes from the descriptor as UTF-8 into one string; the descriptor is closed
     * when the try block exits.
     */
    public static String readPipeAsString(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        try (ParcelFileDescriptor.AutoCloseInputStream inputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor)) {
            InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            StringBuilder sb = new StringBuilder();
            MddUtil.readAllInto(reader, sb);
            return sb.toString();
        }
    }

    /**
     * Builds the URI of the persistent-state file from a module name and a file name, wraps it in
     * a task request with the SafetyRoleState default instance as schema, and returns whatever the
     * factory creates for that request.
     */
    public static TimeSource loadSafetyRoleState(Context context, TaskSchedulerFactory sourceFactory) {
        Pattern pattern = PatternHolder.PATTERN;
        ConfigUriBuilder configUriBuilder = new ConfigUriBuilder(context);
        configUriBuilder.setModule("safety_service_persistent_state_module");
        configUriBuilder.setFileName("SafetyRoleState.pb");
        Uri build = configUriBuilder.build();
        TaskRequestBuilder requestBuilder = TaskRequest.newBuilder();
        requestBuilder.setUri(build);
        requestBuilder.setSchema(SafetyRoleState.DEFAULT_INSTANCE);
        return sourceFactory.create(requestBuilder.build());
    }

    /**
     * Keeps at most one BllCache per pool and ties it to one database connection.
     */
    public static BllCache getOrCreateCache(BufferPool bufferPool, SQLiteDatabase sQLiteDatabase) {
        BllCache bllCache = (BllCache) bufferPool.cache;
        // The stored cache is reused only when it exists and ClassUtils.isSameDatabase reports
        // that its connection matches the given database.
        if (bllCache != null && ClassUtils.isSameDatabase(bllCache.connection, sQLiteDatabase)) {
            return bllCache;
        }
        BllCache bllCache2 = new BllCache(sQLiteDatabase);
        // Otherwise a new cache is built for this database and replaces the pool's previous cache.
        bufferPool.cache = bllCache2;
        return bllCache2;
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
