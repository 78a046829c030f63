package unnamed;

import java.time.Instant;

/** The system clock: the {@link Clock} and {@link TimeProvider} the graphs bind. */
public final class ClockSource implements Clock, TimeProvider {
    @Override
    public Instant now() {
        return Instant.now();
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
