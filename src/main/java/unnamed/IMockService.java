package unnamed;

import android.os.IInterface;

/**
 * The mock/system-info service: it records the events, results, infos and messages a test feeds
 * in, and reset clears them.
 */
public interface IMockService extends IInterface {
    void addEvent(ImageDescriptionInfo event);

    void addResult(ChatList result);

    void addInfo(StreamingResult info);

    void addMessage(ItemsWithScale messages);

    void reset();
}
