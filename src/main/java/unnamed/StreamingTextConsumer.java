package unnamed;

import com.google.android.apps.aicore.base.InferenceException;

/** Takes the text of a streamed reply one piece at a time. */
public interface StreamingTextConsumer {
    void accept(String text) throws InferenceException;
}
