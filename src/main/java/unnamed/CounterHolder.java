package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** A counter and the timer told its value (DeferredTask kind 17). */
public final class CounterHolder {
    public final AtomicLong counter = new AtomicLong();
    public final Timer timer;

    public CounterHolder(Timer timer) {
        this.timer = timer;
    }

    /** Told the counter's value on each tick. */
    public interface Timer {
        void tick(long count);
    }
}
