package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Function;

/** The request kinds a feature allows, read from their stored numbers through the converter. */
public final class RequestKindSet extends AbstractList {
    private final List numbers;
    private final Function converter;

    public RequestKindSet(List numbers, Function converter) {
        this.numbers = numbers;
        this.converter = converter;
    }

    @Override
    public final Object get(int index) {
        return converter.apply(numbers.get(index));
    }

    @Override
    public final int size() {
        return numbers.size();
    }
}
