/*
 * Holds a streaming request as a parcelable with twelve numbered fields: a list of items,
 * temperature, topK, seed, output limit, two optional callbacks and further settings. The
 * constructor turns callback binders into callback objects, registerConsumer can swap in local
 * stubs, and deliverPartialResult pushes incoming Bundles to whichever callbacks are set.
 * isStreaming and isActive depend only on which callbacks are non-null. saveToBundle clears both
 * callbacks while the save runs.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.stream.Collectors;

import java.util.List;
import java.util.function.Consumer;

// Streaming container with items, config, callbacks, and metadata
public final class StreamingState extends BaseMessage implements EntryProvider, SegmentPolicy, PartialResultSink {
    public static final Parcelable.Creator CREATOR = new ResultCreator(14);
    public static final BundleReader FACTORY = new BundleReaders();
    public final dly items;
    public final float temperature;
    public final int topK;
    public final int seed;
    public final int maxOutputTokens;
    /**
     * Not final, because registerConsumer replaces it and saveToBundle clears and restores it;
     * taskCallback below follows the same pattern.
     */
    public SummarizationStreamingCallback callback;
    public final int priority;
    public final int flags;
    public TaskStateChangeCallback taskCallback;
    public final int id;
    public final PairOfLists config;
    public final int limit;

    public StreamingState(List items, float temperature, int topK, int seed,
                          int maxOutputTokens, IBinder callbackBinder, int priority,
                          int flags, IBinder taskCallbackBinder, int id,
                          PairOfLists config, int limit) {
        this.items = dly.o(items);
        this.temperature = temperature;
        this.topK = topK;
        this.seed = seed;
        this.maxOutputTokens = maxOutputTokens;

        SummarizationStreamingCallback cb;
        if (callbackBinder == null) {
            cb = null;
        } else {
            // A binder in the same process returns its local interface object, which is used
            // directly; a remote binder is wrapped in a proxy; a null binder leaves the callback
            // null, and isStreaming then reports false.
            IInterface iface = callbackBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ISummarizationStreamingCallback");
            cb = iface instanceof SummarizationStreamingCallback ? (SummarizationStreamingCallback) iface : new SummarizationStreamingCallbackProxy(callbackBinder);
        }
        this.callback = cb;

        this.priority = priority;
        this.flags = flags;

        TaskStateChangeCallback tcb;
        if (taskCallbackBinder == null) {
            tcb = null;
        } else {
            IInterface iface = taskCallbackBinder.queryLocalInterface("com.google.android.apps.aicore.aidl.ITaskStateChangeCallback");
            tcb = iface instanceof TaskStateChangeCallback ? (TaskStateChangeCallback) iface : new TaskStateChangeCallbackProxy(taskCallbackBinder);
        }
        this.taskCallback = tcb;

        this.id = id;
        this.config = config;
        this.limit = limit;
    }

    @Override
    public int getRequestKind() {
        // getRequestKind reports limit and getMaxTokens reports priority, unlike the fixed values in the
        // other entry types.
        return this.limit;
    }

    @Override
    public BoolFlag getRole() {
        return BoolFlag.FALSE;
    }

    @Override
    public void saveToBundle(Bundle bundle, String key) {
        SummarizationStreamingCallback savedCallback = this.callback;
        TaskStateChangeCallback savedTaskCallback = this.taskCallback;

        // While BundleHelper runs, the callbacks read as null, so whatever it writes from this
        // object carries no callbacks; the saved references are put back afterwards, leaving the
        // instance as it was.
        this.callback = null;
        this.taskCallback = null;

        BundleHelper.saveToBundle(this, bundle, key);

        this.callback = savedCallback;
        this.taskCallback = savedTaskCallback;
    }

    @Override
    public int getMaxTokens() {
        return this.priority;
    }

    @Override
    public boolean isStreaming() {
        SummarizationStreamingCallback cb = this.callback;
        return cb != null;
    }

    @Override
    public dly getTokens() {
        return dni.a;
    }

    @Override
    public String render(AicTextViewHelper helper, Options options) {
        // This local flags is options.flags & 2, not the flags field. With bit 2 set, items go
        // through FunctionAdapter(17) to MessageUtils.joinStrings; otherwise FunctionAdapter(18)
        // expands each item, and the pieces are joined by options.separator if bit 1 is set, else
        // by a newline.
        int flags = options.flags & 2;
        var items = this.items;
        if (flags != 0) {
            var stream = items.stream().map(new FunctionAdapter(17));
            return MessageUtils.joinStrings(options, stream);
        }
        var stream = items.stream().flatMap(new FunctionAdapter(18));
        var separator = (options.flags & 1) != 0 ? options.separator : "\n";
        var joined = Collectors.joining(separator);
        return (String) stream.collect(joined);
    }

    @Override
    public dly tokenize(AicTextViewHelper helper) {
        var items = this.items;
        // Unlike render's fallback path, tokenize maps one to one, so the result has exactly one
        // entry per item.
        var stream = items.stream().map(new FunctionAdapter(19));
        return (dly) stream.collect(Collectors2.TO_IMMUTABLE_LIST);
    }

    @Override
    public void registerConsumer(Consumer consumer) {
        // Both callbacks become stubs around the same consumer and replace any binder-backed ones,
        // so afterwards isStreaming and isActive both report true.
        this.callback = new SummarizationStreamingCallbackStub(consumer);
        this.taskCallback = new TaskStateChangeCallbackStub(consumer);
    }

    @Override
    public void deliverPartialResult(Bundle bundle) {
        // Text under additional_text reaches onText only when both the text and the streaming
        // callback exist; the task callback gets the whole Bundle whether or not text was present.
        String text = bundle.getString("additional_text");
        if (text != null) {
            var callback = this.callback;
            if (callback != null) {
                callback.onText(text);
            }
        }
        var taskCallback = this.taskCallback;
        if (taskCallback != null) {
            CommonUtils.restoreState(taskCallback, bundle);
        }
    }

    @Override
    public boolean isActive() {
        return this.callback != null || this.taskCallback != null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        dly items = this.items;
        int header = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeTypedList(parcel, 1, items);
        ParcelHelper.writeFloat(parcel, 2, this.temperature);
        ParcelHelper.writeInt(parcel, 3, this.topK);
        ParcelHelper.writeInt(parcel, 4, this.seed);
        ParcelHelper.writeInt(parcel, 5, this.maxOutputTokens);

        IBinder cbBinder;
        SummarizationStreamingCallback cb = this.callback;
        // Callbacks travel as their binders in fields 6 and 9, with null written when a callback
        // is absent, which matches the constructor's handling of a null binder.
        cbBinder = cb == null ? null : cb.asBinder();
        ParcelHelper.writeIBinder(parcel, 6, cbBinder);
        ParcelHelper.writeInt(parcel, 7, this.priority);
        ParcelHelper.writeInt(parcel, 8, this.flags);

        IBinder taskBinder;
        TaskStateChangeCallback tcb = this.taskCallback;
        taskBinder = tcb == null ? null : tcb.asBinder();
        ParcelHelper.writeIBinder(parcel, 9, taskBinder);
        ParcelHelper.writeInt(parcel, 10, this.id);
        ParcelHelper.writeParcelable(parcel, 11, this.config, flags);
        ParcelHelper.writeInt(parcel, 12, this.limit);
        ParcelHelper.endHeader(parcel, header);
    }
}
