package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Mock data a test client feeds in through IMockService. Each kind is kept in its list, and the
 * latest published payload with its kind (0 after a reset) is what a mocked engine answers with.
 */
public final class MockState {
    public final List events = new CopyOnWriteArrayList();
    public final List results = new CopyOnWriteArrayList();
    public final List infos = new CopyOnWriteArrayList();
    public final List messages = new CopyOnWriteArrayList();
    public volatile Object latest;
    public volatile int latestKind;

    public synchronized void publish(Object payload, int kind) {
        this.latest = payload;
        this.latestKind = kind;
    }

    public synchronized void clear() {
        this.events.clear();
        this.results.clear();
        this.infos.clear();
        this.messages.clear();
        this.latest = null;
        this.latestKind = 0;
    }
}
