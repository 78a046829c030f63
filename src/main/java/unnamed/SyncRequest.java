package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/** The outcome of one read or write of a metadata store: a value, or the failure. */
public final class SyncRequest {
    public final boolean success;
    private final Object value;
    private final Throwable error;

    private SyncRequest(boolean success, Object value, Throwable error) {
        this.success = success;
        this.value = value;
        this.error = error;
    }

    public static SyncRequest of(Object value) {
        return new SyncRequest(true, value, null);
    }

    public static SyncRequest failure(Throwable error) {
        return new SyncRequest(false, null, error);
    }

    public final Object value() {
        return value;
    }

    public final Object error() {
        return error;
    }

    /**
     * Two successes match when their lists hold the same elements in any order, as the comparator
     * sorts them; two failures match when they fail alike (see equals).
     */
    public static boolean sameResult(SyncRequest first, SyncRequest second, Comparator comparator) {
        if (first.success != second.success) {
            return false;
        }
        if (!first.success) {
            return first.equals(second);
        }
        List left = new ArrayList((List) first.value);
        List right = new ArrayList((List) second.value);
        left.sort(comparator);
        right.sort(comparator);
        return left.equals(right);
    }

    /** Successes are equal with equal values, failures with failures of the same class. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SyncRequest) || success != ((SyncRequest) other).success) {
            return false;
        }
        SyncRequest that = (SyncRequest) other;
        return success ? Objects.equals(value, that.value) : error.getClass() == that.error.getClass();
    }

    @Override
    public int hashCode() {
        return Objects.hash(success, value);
    }
}
