package unnamed;

/** The fragment that carries the lifecycle callbacks of an activity. */
public interface amd {
}
