package unnamed;

/** The sign-in service's answer: its status and, on success, the resolved account. */
public final class SignInResponse {
    public final PendingStatus status;
    public final ClientResponse resolveResult;

    public SignInResponse(PendingStatus status, ClientResponse resolveResult) {
        this.status = status;
        this.resolveResult = resolveResult;
    }
}
