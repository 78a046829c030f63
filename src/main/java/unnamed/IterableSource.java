/*
 * A Kotlin Sequence over one stored source, where the kind code fixed at construction decides how
 * iterator reads it. The kinds cover a ViewGroup's children (direct or through FlatIterator), any
 * Iterable, a two-argument sequence builder block, a prebuilt Iterator and the characters of a
 * CharSequence. The source is cast at iteration time, so a kind that does not match the source
 * fails only when iteration starts.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class IterableSource implements Sequence {
    private final int kind;
    final Object source;

    public IterableSource(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Wraps the iterator over the ViewGroup's direct children, built as kind 1, in a
                // FlatIterator with Contexts.EMPTY.
                return new FlatIterator(new IterableSource(this.source, 1).iterator(), Contexts.EMPTY);
            case 1:
                Object obj = this.source;
                return new ViewGroupIterator((ViewGroup) obj);
            case 2:
                return ((Iterable) this.source).iterator();
            case 3:
                // SequencesKt.iterator runs the stored block lazily and produces the values it
                // yields.
                return SequencesKt.iterator((Function2) this.source);
            case 4:
                // Returns the stored iterator itself, so every call shares the same position.
                return (Iterator) this.source;
            default:
                return StringsKt.iterator((CharSequence) this.source);
        }
    }
}
