package unnamed;

/** What a started task was requested with. */
public interface RequestInfo {
}
