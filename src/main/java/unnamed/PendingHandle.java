package unnamed;

/** What a StateMachine holds while it waits to release. */
public final class PendingHandle {
}
