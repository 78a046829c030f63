package unnamed;

/** The view helpers' shared class; reading flags only makes sure it is loaded, like ViewUtils.NONE. */
final class ViewNameSupport {
    static final int flags = 0;

    private ViewNameSupport() {
    }
}
