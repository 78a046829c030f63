package unnamed;

import java.util.HashSet;

/** Builds a {@link dbb}: a is "every group", b the group names, c the reporter, d the file storage. */
public final class fnz {
    public boolean a;
    public Object b = new HashSet();
    public cyj c;
    public ExecutorHolder3 d;
}
