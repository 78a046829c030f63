package unnamed;

import java.util.Set;

/**
 * The link between one API client and its service, as the API manager keeps it. The service is
 * fetched once the service binding has answered and sign-in has handed over an account accessor
 * and the scopes.
 */
public final class ApiConnection {
    public final ApiManager manager;
    public final RemoteClient client;
    public final ConnectionKey apiKey;
    public AccountAccessor accountAccessor;
    public Set scopes;
    public boolean serviceConnected;

    public ApiConnection(ApiManager manager, RemoteClient client, ConnectionKey apiKey) {
        this.manager = manager;
        this.client = client;
        this.apiKey = apiKey;
    }

    public final void connect() {
        if (serviceConnected && accountAccessor != null) {
            client.fetchService(accountAccessor, scopes);
        }
    }

    /** A failed sign-in fails the client's connection. */
    public final void onFailure(PendingStatus status) {
        ClientEntry entry = manager.connections.get(apiKey);
        if (entry != null) {
            entry.handleFailure(status);
        }
    }
}
