package unnamed;

import java.time.Instant;

/** The wall clock the services and workers read; instant and a are the names some callers use for now. */
public interface Clock {
    Instant now();

    default Instant instant() {
        return now();
    }

    default Instant a() {
        return now();
    }
}
