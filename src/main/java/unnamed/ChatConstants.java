/*
 * CREATOR rebuilds a request from a parcel field by field and turns the two callback binders back
 * into interfaces, and writeToParcel writes the same sixteen fields by the same ids. The
 * constructor copies both lists and takes the caller's LoRA descriptor out of the extras. The
 * streaming callback is the one mutable part: registerConsumer swaps it for a local consumer,
 * deliverPartialResult forwards each partial bundle to whichever callback is set, and isActive
 * reports whether there is one. saveToBundle stores a stripped copy, since binders and descriptors
 * can't be marshalled.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.util.List;
import java.util.function.Consumer;

/**
 * An LLM request: the chat messages, sampling settings, reply length bounds, the caller's streaming
 * and embedding callbacks, a text prefix, extra files and the seed. Parcel field ids follow the
 * constructor order, 1 to 16.
 */
public final class ChatConstants extends BaseMessage implements EntryProvider, PartialResultSink {
    /** Keys of extras that hold file descriptors, which the session closes when done. */
    public static final String[] FILE_DESCRIPTOR_KEYS = {"auxiliary_lora_file"};

    public static final Parcelable.Creator<ChatConstants> CREATOR = new Parcelable.Creator<ChatConstants>() {
        @Override
        public ChatConstants createFromParcel(Parcel in) {
            // end is where this object's data stops; the loop reads one field header at a time
            // until the parcel position reaches it.
            int end = ParcelHelper.readObjectEnd(in);
            // Any field the parcel lacks keeps its default here, so an absent temperature reads as
            // 0 and absent lists or binders as null.
            List messages = null;
            float temperature = 0f;
            int timeout = 0;
            List entries = null;
            int offset = 0;
            int targetReplyLengthMax = 0;
            IBinder streamingCallback = null;
            boolean applySafetyFilter = false;
            int numSamples = 0;
            IBinder embeddingCallback = null;
            int preferredImageWidth = 0;
            int preferredImageHeight = 0;
            String prefix = null;
            Bundle extras = null;
            int position = 0;
            BoolFlag header = null;
            while (in.dataPosition() < end) {
                int field = in.readInt();
                // The id in the header picks the field; ids can come in any order, and if one
                // appears twice the later value wins.
                switch (ParcelHelper.getFieldId(field)) {
                    case 1 -> messages = ParcelHelper.readTypedList(in, field, ChatMessage.CREATOR);
                    case 2 -> temperature = ParcelHelper.readFloat(in, field);
                    case 3 -> timeout = ParcelHelper.readInt(in, field);
                    case 4 -> entries = ParcelHelper.readStringList(in, field);
                    case 5 -> offset = ParcelHelper.readInt(in, field);
                    case 6 -> targetReplyLengthMax = ParcelHelper.readInt(in, field);
                    case 7 -> streamingCallback = ParcelHelper.readIBinder(in, field);
                    case 8 -> applySafetyFilter = ParcelHelper.readBoolean(in, field);
                    case 9 -> numSamples = ParcelHelper.readInt(in, field);
                    case 10 -> embeddingCallback = ParcelHelper.readIBinder(in, field);
                    case 11 -> preferredImageWidth = ParcelHelper.readInt(in, field);
                    case 12 -> preferredImageHeight = ParcelHelper.readInt(in, field);
                    case 13 -> prefix = ParcelHelper.readString(in, field);
                    case 14 -> extras = ParcelHelper.readBundle(in, field);
                    case 15 -> position = ParcelHelper.readInt(in, field);
                    case 16 -> header = (BoolFlag) ParcelHelper.readParcelable(in, field,
                            BoolFlag.CREATOR);
                    // Unknown ids are skipped, so a parcel from a writer with more fields still
                    // reads.
                    default -> ParcelHelper.skipUnknownField(in, field);
                }
            }
            ParcelHelper.validateEnd(in, end);
            ILLMStreamingCallback streaming = null;
            if (streamingCallback != null) {
                // queryLocalInterface returns the object itself when the binder lives in this
                // process, so a local callback is called directly; a remote binder, or a local one
                // of another type, is wrapped in a proxy.
                IInterface local = streamingCallback.queryLocalInterface("com.google.android.apps.aicore.aidl.ILLMStreamingCallback");
                streaming = local instanceof ILLMStreamingCallback ? (ILLMStreamingCallback) local : new LLMStreamingCallbackProxy(streamingCallback);
            }
            ImageEmbeddingCallback embedding = null;
            if (embeddingCallback != null) {
                IInterface local = embeddingCallback.queryLocalInterface("com.google.android.apps.aicore.aidl.IImageEmbeddingCallback");
                embedding = local instanceof ImageEmbeddingCallback ? (ImageEmbeddingCallback) local : new ImageEmbeddingCallbackProxy(embeddingCallback);
            }
            return new ChatConstants(messages, temperature, timeout, entries, offset,
                    targetReplyLengthMax, streaming,
                    applySafetyFilter, numSamples, embedding, preferredImageWidth,
                            preferredImageHeight, prefix, extras,
                    position, header);
        }

        @Override
        public ChatConstants[] newArray(int size) {
            return new ChatConstants[size];
        }
    };

    public final ImmutableList<ChatMessage> messages;
    public final float temperature;
    /** The top-K sampling bound. */
    public final int timeout;
    /** The stop tokens. */
    public final ImmutableList<String> entries;
    /** The minimum reply length. */
    public final int offset;
    public final int targetReplyLengthMax;
    /**
     * Null for a blocking request; otherwise partial text goes here as it is generated. Not final,
     * because registerConsumer replaces it.
     */
    public ILLMStreamingCallback streamingCallback;
    public final boolean applySafetyFilter;
    public final int numSamples;
    public final ImageEmbeddingCallback embeddingCallback;
    public final int preferredImageWidth;
    public final int preferredImageHeight;
    public final String prefix;
    /**
     * The caller's extras, which may hold file descriptors such as the LoRA adapter; saveToBundle
     * leaves them out.
     */
    public final Bundle extras;
    /** The sampling seed. */
    public final int position;
    public final BoolFlag header;
    /** The caller's own LoRA adapter, handed over among the extras; null without one. */
    public final ParcelFileDescriptor openLora;

    public ChatConstants(List messages, float temperature, int timeout, List entries, int offset,
            int targetReplyLengthMax, ILLMStreamingCallback streamingCallback, boolean applySafetyFilter,
            int numSamples, ImageEmbeddingCallback embeddingCallback, int preferredImageWidth,
            int preferredImageHeight, String prefix, Bundle extras, int position, BoolFlag header) {
        // A null list stays null rather than turning empty, so readers of messages and entries
        // must check for null.
        this.messages = messages == null ? null : ImmutableList.copyOf(messages);
        this.temperature = temperature;
        this.timeout = timeout;
        this.entries = entries == null ? null : ImmutableList.copyOf(entries);
        this.offset = offset;
        this.targetReplyLengthMax = targetReplyLengthMax;
        this.streamingCallback = streamingCallback;
        this.applySafetyFilter = applySafetyFilter;
        this.numSamples = numSamples;
        this.embeddingCallback = embeddingCallback;
        this.preferredImageWidth = preferredImageWidth;
        this.preferredImageHeight = preferredImageHeight;
        this.prefix = prefix;
        this.extras = extras;
        this.position = position;
        this.header = header;
        // The descriptor is read from the extras under the first key of FILE_DESCRIPTOR_KEYS; with
        // no extras openLora is null.
        this.openLora = extras == null ? null : extras.getParcelable(FILE_DESCRIPTOR_KEYS[0],
                ParcelFileDescriptor.class);
    }

    @Override
    public int getRequestKind() {
        // Every request of this class reports kind 0.
        return 0;
    }

    @Override
    public BoolFlag getRole() {
        return header;
    }

    @Override
    public void registerConsumer(Consumer consumer) {
        // Any callback the caller sent is replaced, so from here on partial results go to the
        // consumer through the stub rather than back across the binder.
        this.streamingCallback = new LLMStreamingCallbackStub(consumer);
    }

    @Override
    public void deliverPartialResult(Bundle bundle) {
        // With no callback, as for a blocking request, the partial result is dropped.
        if (streamingCallback != null) {
            // Missing keys give 0 for the variant id and null for the text, as Bundle's getters
            // do.
            streamingCallback.onPartial(bundle.getInt("reply_variant_id"), bundle.getString("additional_text"));
        }
    }

    @Override
    public boolean isActive() {
        return streamingCallback != null;
    }

    /**
     * The copy also gets null extras, so when it is read back its openLora is null too; this
     * instance keeps its callbacks.
     */
    @Override
    public void saveToBundle(Bundle bundle, String key) {
        // Callbacks and the extras' descriptors can't be marshalled; the saved copy goes without them.
        BundleHelper.saveToBundle(new ChatConstants(messages, temperature, timeout, entries,
                offset, targetReplyLengthMax,
                null, applySafetyFilter, numSamples, null, preferredImageWidth,
                        preferredImageHeight, prefix, null,
                position, header), bundle, key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelHelper.beginHeader(parcel);
        ParcelHelper.writeTypedList(parcel, 1, messages);
        ParcelHelper.writeFloat(parcel, 2, temperature);
        ParcelHelper.writeInt(parcel, 3, timeout);
        ParcelHelper.writeStringList(parcel, 4, entries);
        ParcelHelper.writeInt(parcel, 5, offset);
        ParcelHelper.writeInt(parcel, 6, targetReplyLengthMax);
        // A null callback writes a null binder, which CREATOR reads back as no callback rather
        // than a proxy.
        ParcelHelper.writeIBinder(parcel, 7,
                streamingCallback == null ? null : streamingCallback.asBinder());
        ParcelHelper.writeBoolean(parcel, 8, applySafetyFilter);
        ParcelHelper.writeInt(parcel, 9, numSamples);
        ParcelHelper.writeIBinder(parcel, 10,
                embeddingCallback == null ? null : embeddingCallback.asBinder());
        ParcelHelper.writeInt(parcel, 11, preferredImageWidth);
        ParcelHelper.writeInt(parcel, 12, preferredImageHeight);
        ParcelHelper.writeString(parcel, 13, prefix);
        ParcelHelper.writeBundle(parcel, 14, extras);
        ParcelHelper.writeInt(parcel, 15, position);
        // flags is passed through so the nested parcelable is written under the same flags as this
        // object.
        ParcelHelper.writeParcelable(parcel, 16, header, flags);
        ParcelHelper.endHeader(parcel, start);
    }
}
