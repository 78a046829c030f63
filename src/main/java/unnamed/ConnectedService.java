package unnamed;

/** A connection of the program's own client to the AiCore service. */
public final class ConnectedService {
    private final AICoreService service;
    private final DisconnectSignal disconnectSignal;

    ConnectedService(AICoreService service, DisconnectSignal disconnectSignal) {
        this.service = service;
        this.disconnectSignal = disconnectSignal;
    }

    public final AICoreService getService() {
        return service;
    }

    /** Fires when this connection ends. */
    public final DisconnectSignal getDisconnectSignal() {
        return disconnectSignal;
    }
}
