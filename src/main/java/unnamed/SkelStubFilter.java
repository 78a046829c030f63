package unnamed;

import java.util.function.Predicate;

/** Keeps the directories of the QNN skel/stub libraries that were found; a missing one is null. */
public final class SkelStubFilter implements Predicate<String> {
    public SkelStubFilter(int kind) {
    }

    @Override
    public final boolean test(String directory) {
        return directory != null;
    }
}
