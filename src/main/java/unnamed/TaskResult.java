package unnamed;

/** A finished task as its completion listener receives it. */
public interface TaskResult {
}
