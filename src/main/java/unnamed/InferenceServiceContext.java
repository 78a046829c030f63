/*
 * Holds a connected service object together with its DisconnectSignal, with value equality over
 * both fields.
 */
package unnamed;

public final class InferenceServiceContext {
    private Object service;
    private DisconnectSignal disconnectSignal;

    /**
     * Leaves both fields null; it only exists for the two-argument constructor to chain through.
     */
    public InferenceServiceContext() {}

    public final Object getService() {
        return service;
    }

    public final DisconnectSignal getDisconnectSignal() {
        return disconnectSignal;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InferenceServiceContext) {
            InferenceServiceContext other = (InferenceServiceContext) o;
            if (service.equals(other.getService()) && disconnectSignal.equals(other.getDisconnectSignal())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Precedence makes this (service hash ^ 1000003) * 1000003 ^ signal hash, with int
        // overflow. For example, if both hashes are 0, this gives 1000003 * 1000003 wrapped to 32
        // bits, which is -721379959.
        int h = service.hashCode() ^ 1000003;
        return disconnectSignal.hashCode() ^ h * 1000003;
    }

    @Override
    public final String toString() {
        DisconnectSignal signal = this.disconnectSignal;
        return "InferenceServiceContext{getService=" + service.toString() + ", disconnectSignal=" + signal.toString() + "}";
    }

    public InferenceServiceContext(Object service, DisconnectSignal disconnectSignal) {
        this();
        // Only service is null-checked. A null disconnectSignal is accepted here, but equals,
        // hashCode and toString then throw NullPointerException.
        if (service == null) {
            throw new NullPointerException("Null getService");
        }
        this.service = service;
        this.disconnectSignal = disconnectSignal;
    }
}
