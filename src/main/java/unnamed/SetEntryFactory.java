package unnamed;

import java.util.function.UnaryOperator;

/**
 * A stream transform of the app's file storage, a binding without inputs. The storage
 * (ExecutorHolder3) reads no transform, so files are stored as they are.
 */
public final class SetEntryFactory {
    public static final Provider INSTANCE = UnaryOperator::identity;

    private SetEntryFactory() {
    }
}
