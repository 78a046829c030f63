package unnamed;

/** An event store with nothing in it yet. */
public final class EventStore {
}
