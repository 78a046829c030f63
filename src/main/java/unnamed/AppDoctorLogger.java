package unnamed;

/** The logger a ProtoDataStoreHolder builds over itself. */
public final class AppDoctorLogger {
    public final ProtoDataStoreHolder holder;

    public AppDoctorLogger(ProtoDataStoreHolder holder) {
        this.holder = holder;
    }
}
