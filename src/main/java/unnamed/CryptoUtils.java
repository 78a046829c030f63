/*
 * Collects unrelated static helpers: pass-throughs to View methods, a one-step query runner that
 * calls close on its row set on both paths, an SQLException builder, flow wiring, label
 * formatting, AES/CBC decryption of Base64 text, a check for strings with a single placeholder,
 * and logging of recognition events. As a Soda.Listener instance it also logs transcripts and, on
 * stop, clears a latch held in static state of SpeechStreamSession.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.libraries.assistant.soda.Soda;

import java.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils implements Soda.Listener {
    static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }

    static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * Catching LinkageError lets this run on platform builds whose View lacks
     * setFrameContentVelocity; the call then does nothing instead of crashing.
     */
    public static void setFrameContentVelocity(View view, float f) {
        try {
            view.setFrameContentVelocity(f);
        } catch (LinkageError linkageError) {
        }
    }

    /**
     * Opens the query, advances it once with step and discards the outcome. On any Throwable the
     * finally block passes the caught throwable to the close helper before that same throwable is
     * rethrown, so the trailing close with a null cause runs only on success.
     */
    public static final void useCursor(FeatureDatabase featureDatabase, String str) {
        RowSet openQuery = featureDatabase.openQuery(str);
        try {
            openQuery.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Helpers.closeWithSuppressed(openQuery, e);
            }
        }
        Helpers.closeWithSuppressed(openQuery, null);
    }

    /**
     * Never returns normally: it always throws an SQLException whose message is the code text from
     * LogHelper.concat followed by ", message: " and str.
     */
    public static final void throwSqlError(int i, String str) {
        String code = LogHelper.concat(i, "Error code: ");
        String message = ", message: ".concat(str);
        throw new SQLException(code.concat(message));
    }

    public static final void setFlowTag(View view, FlowSource flowSource) {
        view.setTag(2131230969, flowSource);
    }

    /**
     * Each call builds a new FlowState whose callback is bound to the same source, so repeated
     * calls give separate handles over one source.
     */
    public static final FlowHandle flowOf(FlowSource flowSource) {
        FlowState state = new FlowState(flowSource, new FlowCallback(flowSource, 13));
        return new FlowHandle(state);
    }

    /**
     * Needs a non-null first; an empty first returns second alone, otherwise first "Lang" and
     * second "en" give "Lang: en".
     */
    public static String formatLabel(TwoStrings modifier) {
        String name = modifier.first;
        boolean empty = name.isEmpty();
        String label = modifier.second;
        if (empty) {
            return label;
        }
        return String.format("%1$s: %2$s", name, label);
    }

    public static String decryptData(String data) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Mode 2 passed to init is Cipher.DECRYPT_MODE; the key and IV come from fixed literals
        // encoded as UTF-8, and input that is not valid Base64 fails in the decoder before any
        // cipher work.
        Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
        instance.init(2, new SecretKeySpec("REPLACE_WITH_KEY".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("9213797129739761".getBytes(StandardCharsets.UTF_8)));
        byte[] bytes = instance.doFinal(Base64.getDecoder().decode(data));
        // This String constructor uses the platform default charset, not the explicit UTF-8 used
        // for the key and IV.
        return new String(bytes);
    }

    // True when the modifier is resolved, its mode allows it, and value holds exactly one "%s".
    public static boolean isSingleFormatString(String value, RuntimeConfig modifier) {
        if (modifier.autoTruncate) {
            // Bit 0x2000 marks samplingParams as present; only then is the mode checked, with null
            // options read as DEFAULT_INSTANCE, a mode of 0 treated as DEFAULT_MODE, and any other
            // mode rejecting the string.
            if ((modifier.presenceBits & 0x2000) != 0) {
                DecodingOptions options = modifier.samplingParams;
                int mode = DecodingModes.forNumber((options == null ? DecodingOptions.DEFAULT_INSTANCE : options).mode);
                if ((mode == 0 ? DecodingModes.DEFAULT_MODE : mode) != DecodingModes.DEFAULT_MODE) {
                    return false;
                }
            }
            int indexOf = value.indexOf("%s");
            int lastIndexOf = value.lastIndexOf("%s");
            // Examples: "Hi %s" has first and last index 3 and length 5, so true; "%s" alone fails
            // the length test; "%s and %s" has indices 0 and 7, so false.
            if (indexOf != -1 && indexOf == lastIndexOf && value.length() > 2) {
                return true;
            }
        }
        return false;
    }

    public static final void logRecognitionEvent(RecognitionEvent event) {
        // The two presence bits are tested separately, so one event may log both lines; bit 0x40
        // reads audioLevel, falling back to WeightValue.defaultInstance when it is null.
        if ((event.presenceBits & 2) != 0) {
            LogHelper.log(LlmSessionFactory.logger.atInfo(), "Received RecognitionEvent", '\u00c7');
        }

        if ((event.presenceBits & 0x40) != 0) {
            FeatureLog log = LlmSessionFactory.logger.atInfo().withSiteId(198);
            WeightValue audioValue = event.audioLevel;
            log.logValue("Received AudioLevelInfo: rms: %f", (audioValue == null ? WeightValue.defaultInstance : audioValue).weight);
        }
    }

    // As the speech recognizer's listener: the speech session waits on the latch until the
    // recognizer has stopped.
    @Override
    public final void onResult(String transcript) {
        LlmSessionFactory.logger.atInfo().withSiteId(199).logValue("Received RecognitionEvent: %s", transcript);
    }

    @Override
    public final void onStopped() {
        // completionLatch is a static field, so this clears it for the whole SpeechStreamSession
        // class, not for one session instance.
        SpeechStreamSession.completionLatch.set(null);
    }

    /**
     * Returns a new NoOpBackgroundTask on every call.
     */
    public final CancellationCallback createCallback() {
        return new NoOpBackgroundTask();
    }
}
