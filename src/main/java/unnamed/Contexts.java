package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

/** How a view tree is walked: a group's children come next, a plain view has none. */
final class Contexts {
    static final Function1 EMPTY = child -> child instanceof ViewGroup ? new ViewGroupIterator((ViewGroup) child) : null;

    private Contexts() {
    }
}
