package unnamed;

/** Hands out the permits a task runs under (DispatchRunnable2 kind 4). */
public interface PermitSource {
    Permit acquire();
}
