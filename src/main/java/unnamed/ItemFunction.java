package unnamed;

import java.util.function.Function;
import java.util.stream.Stream;

/** Maps the string items of a message: 4 to a token, 5 to itself, 6 to a stream without nulls. */
public final class ItemFunction implements Function {
    private final int kind;

    public ItemFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object item) {
        if (this.kind == 6) {
            return Stream.ofNullable((String) item);
        }
        return (String) item;
    }
}
