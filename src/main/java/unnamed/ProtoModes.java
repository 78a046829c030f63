package unnamed;

/**
 * The execution mode as the protos and stats atoms hold it, in ExecutionMode's order. Each value
 * is its number plus one; 0 stands for no value.
 */
public final class ProtoModes {
    public static final int UNSPECIFIED = 1;
    public static final int JNI = 2;
    public static final int PKVM = 3;

    private ProtoModes() {
    }
}
