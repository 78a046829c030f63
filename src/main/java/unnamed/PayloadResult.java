package unnamed;

/** One encoded payload with the run's statistics; read by TypedParcelCreator(9). */
public final class PayloadResult {
    public final EncodedPayload payload;
    public final AccountSettings info;

    public PayloadResult(EncodedPayload payload, AccountSettings info) {
        this.payload = payload;
        this.info = info;
    }
}
