package unnamed;

/** The download manager's settings: j() is where it keeps its metadata. */
public interface csp {
    csu j();
}
