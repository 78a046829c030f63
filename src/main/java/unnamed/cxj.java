package unnamed;

/** A task scheduled after a delay (LazyModuleProvider's last kind, which nothing builds). */
public final class cxj implements Runnable {
    private final int kind;

    public cxj(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // No caller reveals what the kinds do.
        throw new UnsupportedOperationException("kind " + this.kind);
    }
}
