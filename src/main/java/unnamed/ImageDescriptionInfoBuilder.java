/*
 * Keeps two untyped fields whose meaning depends on which group of methods is used. As a builder,
 * primary holds the required descriptions list and secondary the extras list, and build combines
 * them. When created through the two-argument constructor, primary holds a vg made from the
 * observer and secondary a ve state that dispatch updates. As a slot table, primary is an int
 * array with -1 for empty slots and secondary a list of ko items keyed by position, and the insert
 * and remove shifts keep both in step. An instance must stay in one role, because each method
 * casts the fields to its own types and a mismatch throws ClassCastException.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

public final class ImageDescriptionInfoBuilder {
    public Object secondary;
    public Object primary;


    /**
     * Descriptions are required here. Settings are always passed as null, and extras stay null
     * unless something has set secondary.
     */
    public final ImageDescriptionInfo build() {
        if (this.primary == null) {
            throw new IllegalStateException("Missing required properties: descriptions");
        }
        return new ImageDescriptionInfo((List) this.primary, null, (List) this.secondary);
    }


    /**
     * Null is rejected here, so the check in build only catches the case where this setter was
     * never called.
     */
    public final void setDescriptions(List list) {
        if (list == null) {
            throw new NullPointerException("Null descriptions");
        }
        this.primary = list;
    }

    /**
     * The new state comes from the event. While g runs, secondary holds vc.b of the old and new
     * states, and only after g returns is it overwritten with the new state. If g throws, the
     * intermediate value stays in secondary.
     */
    public final void dispatch(vi source, vd event) {
        ve newState;
        newState = event.a();
        this.secondary = vc.b((ve) this.secondary, newState);
        ((vg) this.primary).g(source, event);
        this.secondary = newState;
    }

    // Clears the slots from the given position up to the next tracked item (or to the end) and returns where clearing stopped.
    public final int clearFrom(int position) {
        int i = -1;
        // Returns -1 and clears nothing when there is no array or the position is at or past its
        // end.
        if (this.primary == null || position >= ((int[]) this.primary).length) {
            return -1;
        } else if (this.secondary != null) {
            // Searches backwards for an item exactly at the position and removes it, because its
            // slot is about to be cleared.
            int size = ((List) this.secondary).size() - 1;
            ko item;
            while (true) {
                if (size < 0) {
                    item = null;
                    break;
                } else if (((ko) ((List) this.secondary).get(size)).a == position) {
                    item = (ko) ((List) this.secondary).get(size);
                    break;
                } else {
                    --size;
                }
            }
            if (item != null) {
                ((List) this.secondary).remove(item);
            }
            // Next it takes the first item, in list order, whose position is not below the given
            // one; that item is removed and its position becomes the bound.
            int size2 = ((List) this.secondary).size();
            size = 0;
            while (true) {
                if (size >= size2) {
                    size = -1;
                    break;
                } else if (((ko) ((List) this.secondary).get(size)).a < position) {
                    ++size;
                } else {
                    break;
                }
            }
            if (size != -1) {
                ko nextItem = (ko) ((List) this.secondary).get(size);
                ((List) this.secondary).remove(size);
                size = nextItem.a;
            } else {
                size = -1;
            }
            i = size;
        }
        // When no such item exists, which includes the case with no item list at all, every slot
        // from the position to the end becomes -1 and the array length is returned.
        if (i == -1) {
            Arrays.fill((int[]) this.primary, position, ((int[]) this.primary).length, -1);
            return ((int[]) this.primary).length;
        }
        // The bound is inclusive and capped at the array length. For example, with length 20,
        // position 5 and the next item at 8, slots 5 to 8 are cleared and 9 is returned.
        i++;
        i = Math.min(i, ((int[]) this.primary).length);
        Arrays.fill((int[]) this.primary, position, i, -1);
        return i;
    }

    /**
     * Marks every slot empty and drops all tracked items, but keeps the array at its current size.
     */
    public final void reset() {
        if (this.primary != null) {
            Arrays.fill((int[]) this.primary, -1);
        }
        this.secondary = null;
    }


    // Grows the slot array (doubling) so that the given index fits; new slots are set to -1.
    public final void ensureCapacity(int index) {
        if (this.primary == null) {
            // The first allocation always has room for at least 11 slots: index 3 gives length 11,
            // and index 40 gives length 41.
            this.primary = new int[Math.max(index, 10) + 1];
            Arrays.fill((int[]) this.primary, -1);
        } else if (index >= ((int[]) this.primary).length) {
            int length;
            // The length doubles until it exceeds the index. For example, length 11 with index 30
            // grows to 22 and then to 44.
            for (length = ((int[]) this.primary).length; index >= length; length += length) {
            }
            final int[] array = new int[length];
            final int oldLength = ((int[]) this.primary).length;
            System.arraycopy(this.primary, 0, array, 0, oldLength);
            this.primary = array;
            Arrays.fill((int[]) this.primary, oldLength, ((int[]) this.primary).length, -1);
        }
    }

    /**
     * Opens count empty slots at start by moving later slots right and raising every tracked item
     * at or after start by count. It does nothing when there is no array or start is past its end.
     */
    public final void shiftForInsert(int start, final int count) {
        if (this.primary != null && start < ((int[]) this.primary).length) {
            final int end = start + count;
            // The copy moves values only within the array's length, so the last count values fall
            // off the end. For example, with length 11, start 2 and count 3, slots 2 to 7 move to
            // 5 to 10, the old slots 8 to 10 are lost, and slots 2 to 4 become -1.
            this.ensureCapacity(end);
            System.arraycopy(this.primary, start, this.primary, end, ((int[]) this.primary).length - start - count);
            Arrays.fill((int[]) this.primary, start, end, -1);
            if (this.secondary != null) {
                for (int index = ((List) this.secondary).size() - 1; index >= 0; --index) {
                    final ko item = (ko) ((List) this.secondary).get(index);
                    if (item.a >= start) {
                        item.a += count;
                    }
                }
            }
        }
    }

    /**
     * Deletes count slots at start by moving later slots left and filling the freed tail with -1.
     * Tracked items inside the removed range are dropped, and those after it move down by count;
     * with start 4 and count 2, items at 4 and 5 go and an item at 9 becomes 7.
     */
    public final void shiftForRemove(int start, final int count) {
        if (this.primary != null && start < ((int[]) this.primary).length) {
            final int end = start + count;
            // Growing to index end first keeps the copy's source range inside the array, even when
            // start plus count reaches past the current length.
            ensureCapacity(end);
            System.arraycopy(this.primary, end, this.primary, start, ((int[]) this.primary).length - start - count);
            Arrays.fill((int[]) this.primary, ((int[]) this.primary).length - count, ((int[]) this.primary).length, -1);
            if (this.secondary != null) {
                // The walk runs backwards so that removing an item does not shift the indices
                // still to be visited.
                for (int i = ((List) this.secondary).size() - 1; i >= 0; --i) {
                    final ko item = (ko) ((List) this.secondary).get(i);
                    final int itemPosition = item.a;
                    if (itemPosition >= start) {
                        if (itemPosition < end) {
                            ((List) this.secondary).remove(i);
                        } else {
                            item.a = itemPosition - count;
                        }
                    }
                }
            }
        }
    }
    public ImageDescriptionInfoBuilder() {
    }

    public ImageDescriptionInfoBuilder(byte[] bytes) {
        this();
    }

    /**
     * Wraps the observer once, choosing by its runtime type: a uz when it is a uy, the observer
     * itself when it is only a vg, and otherwise a vy or vt chosen by how vm.a classifies its
     * class.
     */
    public ImageDescriptionInfoBuilder(vh observer, ve initialState) {
        // A null state throws NullPointerException before anything is stored.
        initialState.getClass();
        final vm adapters = vm.a;
        final boolean isEventObserver = observer instanceof vg;
        final boolean isFullObserver = observer instanceof uy;
        vg primary = null;
        if (isEventObserver && isFullObserver) {
            primary = new uz((uy) observer, (vg) observer);
        } else if (isFullObserver) {
            primary = new uz((uy) observer, null);
        } else if (isEventObserver) {
            primary = (vg) observer;
        } else {
            final Class<?> observerClass = observer.getClass();
            if (vm.a.a(observerClass) == 2) {
                final Object value = vm.b.get(observerClass);
                value.getClass();
                final List list = (List) value;
                final int size = list.size();
                // A single constructor entry produces one va passed with 2. Several entries
                // produce an array of va, one per entry in list order, passed with 1.
                if (size == 1) {
                    primary = new vy(vm.b((Constructor) list.get(0), observer), 2);
                } else {
                    final int size2 = list.size();
                    final va[] array = new va[size2];
                    for (int index = 0; index < size2; ++index) {
                        array[index] = vm.b((Constructor) list.get(index), observer);
                    }
                    primary = new vy(array, 1);
                }
            } else {
                primary = new vt(observer);
            }
        }
        this.primary = primary;
        this.secondary = initialState;
    }
}
