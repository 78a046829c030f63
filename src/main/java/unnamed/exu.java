package unnamed;

/** {@link ClientRoles} under its short name. */
public final class exu extends ClientRoles {
    private exu() {
    }
}
