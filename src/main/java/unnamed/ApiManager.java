package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the entry of each API client, by the client's key. */
public final class ApiManager {
    public final Map<ConnectionKey, ClientEntry> connections = new ConcurrentHashMap<>();
}
