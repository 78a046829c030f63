package unnamed;

/** The result of one role's check; status is a {@link StatusConstants} value. */
public final class RoleResult {
    public final int status;

    public RoleResult(int status) {
        this.status = status;
    }
}
