package unnamed;

import java.util.ArrayList;

/** Chat messages with their options; read by TypedParcelCreator(14). */
public final class ChatMessageList {
    public final ArrayList messages;
    public final ImageEmbeddingCallback options;

    public ChatMessageList(ArrayList messages, ImageEmbeddingCallback options) {
        this.messages = messages;
        this.options = options;
    }
}
