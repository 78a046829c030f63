/*
 * Iterator over the direct children of a ViewGroup that supports removal. The index moves forward
 * with next, and remove steps it back one so the next call lands on the child that shifted into
 * the removed slot. hasNext reads the child count again on every call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupIterator implements Iterator {
    private int index;
    final ViewGroup group;

    public ViewGroupIterator(ViewGroup viewGroup) {
        this.group = viewGroup;
    }

    @Override
    public final boolean hasNext() {
        ViewGroup viewGroup = this.group;
        return index < viewGroup.getChildCount();
    }

    @Override
    public final Object next() {
        // Returns the child at the current index and advances; a null child ends with
        // IndexOutOfBoundsException.
        int i = this.index;
        this.index = i + 1;
        View childAt = this.group.getChildAt(i);
        if (childAt != null) {
            return childAt;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final void remove() {
        // Example: with children [A, B, C], next returns A and sets the index to 1; remove sets it
        // back to 0 and removes A, so the next call returns B.
        int i = this.index - 1;
        this.index = i;
        this.group.removeViewAt(i);
    }
}
