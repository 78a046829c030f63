package unnamed;

/** When one periodic download task runs: its period, flex window and required network. */
public class BackgroundJobConstraints {
    public final long periodicity;
    public final long flex;
    public final int requiredNetwork;

    BackgroundJobConstraints(long periodicity, long flex, int requiredNetwork) {
        this.periodicity = periodicity;
        this.flex = flex;
        this.requiredNetwork = requiredNetwork;
    }

    public static BackgroundJobConstraintsBuilder newBuilder() {
        return new BackgroundJobConstraintsBuilder();
    }
}
