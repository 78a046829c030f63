package unnamed;

/** Takes a name handed over by a task. */
public interface NameHandler {
    void onValue(String value);
}
