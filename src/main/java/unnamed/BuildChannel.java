package unnamed;

/** The release channel this build was made for. */
public enum BuildChannel {
    RELEASE,
    FISHFOOD
}
