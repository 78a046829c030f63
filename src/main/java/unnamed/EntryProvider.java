package unnamed;

/** An inference request: its kind picks the task priority; getRole carries its option flag. */
public interface EntryProvider extends ContentProvider2 {
    int getRequestKind();

    BoolFlag getRole();
}
