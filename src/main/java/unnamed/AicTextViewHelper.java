/*
 * Keeps two untyped objects, entries and host, whose roles are set by the chosen constructor, and
 * each method casts them to the types it expects, so a method called on a helper built by a
 * non-matching constructor fails with ClassCastException. With a ViewFlagMap and ViewKeyList it
 * tracks per-key flag bits (1, 4, 8) and stores pre and post listeners in pooled ViewFlags
 * entries. With a ConfigStore host it reads named integer and boolean flags through the store's
 * TaskQueue value, clamping some of them. Other constructors back a counter guarded by a boolean,
 * post init tasks to a TaskRunner, or forward TextView settings to a TextViewDelegate.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Optional;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AicTextViewHelper {
    /**
     * First object, read by the methods as a ViewFlagMap, ConfigStore, AtomicInteger, Optional or
     * WorkerHost. Because it is final, its role is fixed for the helper's lifetime.
     */
    public final Object entries;
    /**
     * Second object, read as a ViewKeyList, TaskRunner, ConfigStore, AtomicBoolean or TextView
     * depending on the method. Callers must pair each method with the constructor that filled it.
     */
    public final Object host;

    /**
     * Pairs the TextView (host) with a ConfigStore built from it (entries). readStyledAttributes,
     * setEnabled and applyInputFilters depend on this pairing.
     */
    public AicTextViewHelper(TextView textView) {
        this.host = textView;

        entries = new ConfigStore(textView);
    }

    /**
     * Stores both objects exactly as given, with no type or null checks.
     */
    public AicTextViewHelper(Object entries, Object host) {
        this.entries = entries;
        this.host = host;
    }

    /**
     * Clears one flag bit for the key and returns the listener tied to it, or null when the key is
     * absent or the bit is not set. Only 4 (pre) and 8 (post) are accepted, and the bit is cleared
     * before that check, so a call that throws has still changed the flags.
     */
    public final TransitionCallback popFlaggedListener(ViewKey key, int flag) {
        ViewFlagMap flagMap = (ViewFlagMap) this.entries;
        int index = flagMap.indexOfKey(key);

        if (index < 0) {
            return null;
        }

        ViewFlags entry = (ViewFlags) flagMap.valueAt(index);
        if (entry != null && (entry.flags & flag) != 0) {
            // Example: flags 13 (1|4|8) popped with 4 becomes 9, and bit 8 keeps the entry in the
            // map.
            entry.flags &= ~flag;
            TransitionCallback listener;
            if (flag == 4) {
                listener = entry.preListener;
            } else {
                if (flag != 8) {
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }

                listener = entry.postListener;
            }

            // Drop the entry once neither PRE nor POST is set.
            if ((entry.flags & (4 | 8)) == 0) {
                // Bit 1 does not keep the entry alive. For example, flags 5 (1|4) popped with 4
                // leaves 1, and 1 & 12 is 0, so the entry is removed and its focus bit is lost.
                // After recycle the entry belongs to the pool, so only the listener already read
                // may still be used.
                flagMap.removeAt(index);
                ViewFlags.recycle(entry);
            }

            return listener;
        } else {
            return null;
        }
    }

    /**
     * Creates a pooled entry for a new key. It replaces any earlier post listener and sets bit 8,
     * which popFlaggedListener(key, 8) later clears and returns.
     */
    public final void setPostListener(ViewKey key, TransitionCallback listener) {
        ViewFlagMap flagMap = (ViewFlagMap) this.entries;
        ViewFlags entry = (ViewFlags) flagMap.get(key);
        if (entry == null) {
            entry = ViewFlags.obtain();
            flagMap.put(key, entry);
        }

        entry.postListener = listener;
        entry.flags |= 8;
    }

    /**
     * Same as setPostListener, but for the pre listener and bit 4.
     */
    public final void setPreListener(ViewKey key, TransitionCallback listener) {
        ViewFlagMap flagMap = (ViewFlagMap) this.entries;
        ViewFlags entry = (ViewFlags) flagMap.get(key);
        if (entry == null) {
            entry = ViewFlags.obtain();
            flagMap.put(key, entry);
        }

        entry.preListener = listener;
        entry.flags |= 4;
    }

    public final void dispatchInit(ConfigStore config) {
        // Passes null options.
        enqueueInit(config, null);
    }

    /**
     * host must be the TaskRunner. The work is posted to it rather than run here, while
     * dispatchInitNow runs it directly.
     */
    public final void enqueueInit(ConfigStore provider, ProcessOptions options) {
        InitTask task = new InitTask((Object) this, (Object) provider, (Object) options, 5, (byte[]) null);
        TaskRunner queue = (TaskRunner) host;
        queue.post(task);
    }

    /**
     * Synchronous counterpart of enqueueInit: hands this helper and the provider straight to
     * InitHelper.dispatch, with no options.
     */
    public final void dispatchInitNow(ConfigStore provider) {
        InitHelper.dispatch(this, provider);
    }

    /**
     * Needs the (WorkerHost, TaskRunner) constructor, because entries is cast to WorkerHost and
     * host to TaskRunner.
     */
    public final void enqueueInitWithFlags(ConfigStore provider, int flags) {
        // This local named host is the WorkerHost taken from entries, not the host field, which is
        // read below as the TaskRunner.
        WorkerHost host = (WorkerHost) this.entries;
        InitEnqueueTask task = new InitEnqueueTask(host, provider, false, flags);
        TaskRunner queue = (TaskRunner) this.host;
        queue.post(task);
    }

    public final void dispatchInitWithFlags(ConfigStore provider, int flags) {
        // Synchronous counterpart of enqueueInitWithFlags.
        InitHelper.dispatchWithFlags(this, provider, flags);
    }

    /**
     * host must be a ConfigStore whose value is a TaskQueue. The timeout flag defaults to 5000 and
     * is clamped only from below, so 0 becomes 5 while 20000 stays 20000.
     */
    public final int getFeatureStatusTimeout() {
        TaskQueue reader = (TaskQueue) ((ConfigStore) this.host).value;

        Integer defaultTimeout = 5000;

        int timeout = Math.max(5, reader.getInteger(new IntegerFlag("AicSafety__get_feature_status_future_check_timeout_milliseconds", defaultTimeout)));
        return timeout;
    }

    public final int getRetryLimit() {
        // Returns the store's screen-classification top-N value, the same number getBatchSize
        // returns.
        return ((ConfigStore) this.host).getScreenClassificationTopN();
    }

    public final int getBatchSize() {
        return ((ConfigStore) this.host).getScreenClassificationTopN();
    }

    /**
     * Each of the three flags is clamped to 16..512, so 8 becomes 16 and 1000 becomes 512. The
     * first period size defaults to the window-size default of 128, not to the period default of
     * 112.
     */
    public final StreamingSegmenterConfig getLongTextSegmenterConfig() {
        TaskQueue reader = (TaskQueue) ((ConfigStore) this.host).value;
        Integer defaultPeriod = 112;
        int period = Math.max(16, Math.min(512, reader.getInteger(new IntegerFlag("AicSafety__default_long_text_segmenter_period", defaultPeriod))));
        Integer defaultWindowSize = 128;
        int windowSize = Math.max(16, Math.min(512, reader.getInteger(new IntegerFlag("AicSafety__default_long_text_segmenter_window_size", defaultWindowSize))));
        int firstPeriodSize = Math.max(16, Math.min(512, reader.getInteger(new IntegerFlag("AicSafety__default_long_text_segmenter_first_period_size", defaultWindowSize))));
        return new StreamingSegmenterConfig(2, period, windowSize, firstPeriodSize, false);
    }

    /**
     * Same clamping and defaults as the long-text config, read under the messages flag names.
     */
    public final StreamingSegmenterConfig getMessagesSegmenterConfig() {
        TaskQueue reader = (TaskQueue) ((ConfigStore) this.host).value;
        Integer defaultPeriod = 112;
        int period = Math.max(16, Math.min(512, reader.getInteger(new IntegerFlag("AicSafety__messages_long_text_segmenter_period", defaultPeriod))));
        Integer defaultWindowSize = 128;
        int windowSize = Math.max(16, Math.min(512, reader.getInteger(new IntegerFlag("AicSafety__messages_long_text_segmenter_window_size", defaultWindowSize))));
        int firstPeriodSize = Math.max(16, Math.min(512, reader.getInteger(new IntegerFlag("AicSafety__messages_long_text_segmenter_first_period_size", defaultWindowSize))));
        return new StreamingSegmenterConfig(2, period, windowSize, firstPeriodSize, false);
    }

    /**
     * Same clamping and defaults as the long-text config, read under the pixel_ai flag names.
     */
    public final StreamingSegmenterConfig getPixelAiSegmenterConfig() {
        TaskQueue reader = (TaskQueue) ((ConfigStore) this.host).value;
        Integer defaultPeriod = 112;
        int period = Math.max(16, Math.min(512, reader.getInteger(new IntegerFlag("AicSafety__pixel_ai_long_text_segmenter_period", defaultPeriod))));
        Integer defaultWindowSize = 128;
        int windowSize = Math.max(16, Math.min(512, reader.getInteger(new IntegerFlag("AicSafety__pixel_ai_long_text_segmenter_window_size", defaultWindowSize))));
        int firstPeriodSize = Math.max(16, Math.min(512, reader.getInteger(new IntegerFlag("AicSafety__pixel_ai_long_text_segmenter_first_period_size", defaultWindowSize))));
        return new StreamingSegmenterConfig(2, period, windowSize, firstPeriodSize, false);
    }

    /**
     * No clamping here: a configured 0 is passed through as 0. The first period size defaults to
     * the period default of 8, not to the window size of 64.
     */
    public final StreamingSegmenterConfig getPixelAiStreamingSegmenterConfig() {
        TaskQueue reader = (TaskQueue) ((ConfigStore) this.host).value;
        Integer defaultPeriod = 8;
        int period = reader.getInteger(new IntegerFlag("AicSafety__pixel_ai_streaming_text_segmenter_period", defaultPeriod));
        Integer defaultWindowSize = 64;
        int windowSize = reader.getInteger(new IntegerFlag("AicSafety__pixel_ai_streaming_text_segmenter_window_size", defaultWindowSize));
        int firstPeriodSize = reader.getInteger(new IntegerFlag("AicSafety__pixel_ai_streaming_text_segmenter_first_period_size", defaultPeriod));
        return new StreamingSegmenterConfig(2, period, windowSize, firstPeriodSize, false);
    }

    /**
     * Needs the (ConfigStore, Optional) constructor. An empty Optional reads as true, and a
     * present value must be a Boolean or the cast fails.
     */
    public final boolean isOptionalFlagSet() {
        Optional optional = (Optional) this.entries;
        Boolean defaultValue = true;
        boolean value = (Boolean) optional.orElse(defaultValue);
        return value;
    }

    public final boolean isFeatureStatusFutureCheckEnabled() {
        TaskQueue reader = (TaskQueue) ((ConfigStore) this.host).value;

        Boolean defaultValue = true;

        // Default true.
        boolean enabled = reader.getBoolean(new BooleanFlag("AicSafety__get_feature_status_future_check_enabled", defaultValue));
        return enabled;
    }

    public final boolean isMessagesCustomProtectionEnabled() {
        TaskQueue reader = (TaskQueue) ((ConfigStore) this.host).value;

        Boolean defaultValue = false;
        // Default false.
        boolean enabled = reader.getBoolean(new BooleanFlag("AicSafety__messages_custom_protection_enabled", defaultValue));
        return enabled;
    }

    public final boolean isMessagesParallelClassificationEnabled() {
        TaskQueue reader = (TaskQueue) ((ConfigStore) this.host).value;

        Boolean defaultValue = false;
        // Default false.
        boolean enabled = reader.getBoolean(new BooleanFlag("AicSafety__messages_parallel_classification_enabled", defaultValue));
        return enabled;
    }

    public final boolean isQtaOnlyQuestionEnabled() {
        TaskQueue reader = (TaskQueue) ((ConfigStore) this.host).value;
        Boolean defaultValue = true;
        // Default true.
        boolean enabled = reader.getBoolean(new BooleanFlag("AicSafety__use_qta_only_question", defaultValue));
        return enabled;
    }

    public final boolean isConfigSafetyDownloadCheckEnabled() {
        TaskQueue reader = (TaskQueue) ((ConfigStore) this.host).value;
        Boolean defaultValue = true;
        // Default true.
        boolean enabled = reader.getBoolean(new BooleanFlag("AicSafety__get_config_safety_download_status_check_for_initialization_enabled", defaultValue));
        return enabled;
    }

    public final int getProtectionLevel() {
        // Returns 4 when the host store reports screen classification enabled, otherwise 2.
        if (((ConfigStore) this.host).isScreenClassificationEnabled()) {
            return 4;
        } else {
            return 2;
        }
    }

    public final int getProtectionLevelAlt() {
        // Same rule as getProtectionLevel.
        if (((ConfigStore) this.host).isScreenClassificationEnabled()) {
            return 4;
        } else {
            return 2;
        }
    }

    /**
     * Needs the no-argument constructor. It decrements before checking, so an unbalanced call
     * leaves the counter at -1 when it throws. Synchronizing on this makes the decrement and check
     * one step against tryBlock.
     */
    public final void unblock() {
        synchronized(this) {
            AtomicInteger counter = (AtomicInteger) this.entries;
            counter.decrementAndGet();
            if (counter.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Increments the counter and returns true only while the AtomicBoolean in host is false. Once
     * it is true, it returns false without touching the counter. Each true result must be matched
     * by exactly one unblock.
     */
    public final boolean tryBlock() {
        synchronized(this) {
            if (!((AtomicBoolean) this.host).get()) {
                ((AtomicInteger) this.entries).incrementAndGet();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Sets bit 1, creating a pooled entry for a new key. This bit alone never keeps an entry alive
     * in popFlaggedListener.
     */
    public final void setFocusFlag(ViewKey key) {
        ViewFlagMap flagMap = (ViewFlagMap) this.entries;
        ViewFlags entry = (ViewFlags) flagMap.get(key);
        if (entry == null) {
            entry = ViewFlags.obtain();
            flagMap.put(key, entry);
        }

        entry.flags |= 1;
    }

    public final void scheduleRemoval(long delayMs, ViewKey key) {
        ((ViewKeyList) host).putWithDelay(delayMs, key);
    }

    public final void clearAll() {
        ((ViewFlagMap) this.entries).clear();
        ((ViewKeyList) this.host).clear();
    }

    /**
     * Clears only bit 1 and does nothing for an absent key. The entry stays in the map even if its
     * flags become 0.
     */
    public final void clearFocusFlag(ViewKey key) {
        ViewFlags entry = (ViewFlags) ((ViewFlagMap) this.entries).get(key);
        if (entry != null) {
            entry.flags &= ~1;
        }
    }

    /** Marks the key's slot in the key list as removed and recycles its flags. */
    public final void removeEntry(ViewKey viewKey) {
        ViewKeyList keyList = (ViewKeyList) host;
        int i = keyList.size();
        // Scans from the last slot and compares by reference, so only the same ViewKey instance
        // matches. It stops at the first match.
        while (--i >= 0) {
            if (viewKey != keyList.keyAt(i)) continue;
            // garbage is raised only when a live slot is newly tombstoned, so repeat removals
            // leave it unchanged.
            if (keyList.values[i] != Tombstone.VALUE) {
                keyList.values[i] = Tombstone.VALUE;
                keyList.garbage = true;
            }
            break;
        }

        // The map removal runs even when the key was not in the list, and recycle runs only when a
        // ViewFlags entry existed.
        ViewFlags flags = (ViewFlags) ((ViewFlagMap) entries).remove(viewKey);
        if (flags != null) {
            ViewFlags.recycle(flags);
        }
    }

    public final boolean hasFocusFlag(ViewKey key) {
        ViewFlags entry = (ViewFlags) ((ViewFlagMap) this.entries).get(key);
        // Returns false for an absent key.
        return entry != null && (entry.flags & 1) != 0;
    }

    public final void readStyledAttributes(AttributeSet attrs, int defStyle) {
        TextView textView = (TextView) this.host;
        // entries must be a ConfigStore whose value is a TextViewDelegate, and host must be the
        // TextView.
        TypedArray array = textView.getContext().obtainStyledAttributes(attrs, Styleables.TEXT_VIEW_ATTRS, defStyle, 0);

        // Stays true when the style does not set index 14.
        boolean cursorVisible = true;

        try {
            final int CURSOR_VISIBLE = 14;
            if (array.hasValue(CURSOR_VISIBLE)) {
                cursorVisible = array.getBoolean(CURSOR_VISIBLE, true);
            }
        } finally {
            // The TypedArray is recycled even if reading throws. The delegate is updated only
            // after recycling, using the value already read.
            array.recycle();
        }

        ((TextViewDelegate) ((ConfigStore) this.entries).value).setCursorVisible(cursorVisible);
    }

    public final void setEnabled(boolean isEnabled) {
        ((TextViewDelegate) ((ConfigStore) this.entries).value).setHorizontallyScrolling(isEnabled);
    }

    public final InputFilter[] applyInputFilters(InputFilter[] sources) {
        Object delegateStore = this.entries;
        // Returns whatever array the delegate's setFilters returns.
        return ((TextViewDelegate) ((ConfigStore) delegateStore).value).setFilters(sources);
    }

    /**
     * ConfigStore host with Optional entries, as needed by the flag getters and isOptionalFlagSet.
     */
    public AicTextViewHelper(ConfigStore config, Optional optional) {
        this.host = config;
        this.entries = optional;
    }

    public AicTextViewHelper(byte[] unused, byte[] unusedToo) {
        this.host = "";

        this.entries = "";
    }

    public AicTextViewHelper(byte[] unused) {
        // Ignores its argument and delegates to the two-array constructor.
        this((byte[]) null, (byte[]) null);
    }

    public AicTextViewHelper() {
        // Counter at 0 and block flag false, ready for tryBlock and unblock.
        this.entries = new AtomicInteger(0);
        this.host = new AtomicBoolean(false);
    }

    public AicTextViewHelper(ProviderSource descriptorHolder, ProviderSource descriptorHolder2, byte[] unused) {
        // The first argument becomes host and the second becomes entries.
        this.host = descriptorHolder;
        this.entries = descriptorHolder2;
    }

    public AicTextViewHelper(ViewStateHolder viewStateHolder, ViewEventHolder viewEventHolder) {
        this.entries = viewStateHolder;
        this.host = viewEventHolder;
    }

    public AicTextViewHelper(WorkerHost workerHost, TaskRunner provider) {
        // getClass() throws NullPointerException on a null argument, so a missing WorkerHost or
        // TaskRunner fails here rather than in enqueueInitWithFlags.
        workerHost.getClass();
        provider.getClass();
        this.entries = workerHost;
        this.host = provider;
    }

    public AicTextViewHelper(String str1, String str2) {
        // Only str2 is null-checked this way, so str1 may be null.
        str2.getClass();
        this.host = str1;
        this.entries = str2;
    }

    public AicTextViewHelper(char[] unused) {
        // Fresh ViewFlagMap and ViewKeyList for the flag, listener and removal methods.
        this.entries = new ViewFlagMap();

        this.host = new ViewKeyList();
    }
}
