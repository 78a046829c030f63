package unnamed;

import java.time.Instant;

/** The system {@link Clock} the graphs bind. */
public final class ClockSource implements Clock {
    @Override
    public Instant now() {
        return Instant.now();
    }
}
