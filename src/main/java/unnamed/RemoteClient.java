package unnamed;

import java.util.Set;

/** A client of a remote Play services API, the sign-in client among them. */
public interface RemoteClient {
    /** Whether the service is fetched only after sign-in. */
    boolean needsSignIn();

    /** Fetches the service; accessor is null for a client that connects without sign-in. */
    void fetchService(AccountAccessor accessor, Set scopes);

    /** The scopes a client that needs no sign-in asks for. */
    Set connectionlessScopes();

    void disconnect(String reason);

    /** Lets go of the client, as the sign-in client is once sign-in has answered. */
    void release();
}
