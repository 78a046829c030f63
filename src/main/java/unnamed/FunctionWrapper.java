package unnamed;

import kotlin.jvm.functions.Function2;

/** Holds the function that writes the classifier's request table (Writer and index to an offset). */
public final class FunctionWrapper {
    public final Function2 function;
    public final int kind;

    public FunctionWrapper(Function2 function, int kind) {
        this.function = function;
        this.kind = kind;
    }
}
