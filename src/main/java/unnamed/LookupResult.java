package unnamed;

import java.util.Optional;

/** The outcome of a lookup, which may or may not carry a value. */
public interface LookupResult {
    Optional value();
}
