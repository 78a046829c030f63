package unnamed;

import java.util.Set;

/** Waits for the sign-in answer for one connection, with the sign-in client and the scopes asked for. */
public final class SignInCallback {
    public final ApiConnection connection;
    public final RemoteClient signInClient;
    public final Set scopes;

    public SignInCallback(ApiConnection connection, RemoteClient signInClient, Set scopes) {
        this.connection = connection;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
