package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds a flatbuffer back to front: space is the free room before the written data, which grows
 * towards the start of the buffer. A table is started, its fields are written and recorded in its
 * vtable by slot, and ending it writes the vtable and returns the table's offset.
 */
public final class Writer {
    public ByteBuffer buffer;
    public int space;
    private int minAlign = 1;
    private int[] vtable;
    private int objectStart;

    public Writer(int initialSize) {
        buffer = ByteBuffer.allocate(initialSize).order(ByteOrder.LITTLE_ENDIAN);
        space = initialSize;
    }

    public Writer() {
        this(1024);
    }

    /** The offset of the data written so far, counted from the end of the buffer. */
    public int offset() {
        return buffer.capacity() - space;
    }

    /** Makes room for size bytes after additionalBytes more, aligned to size. */
    public void prep(int size, int additionalBytes) {
        if (size > minAlign) {
            minAlign = size;
        }
        int alignSize = (~(offset() + additionalBytes) + 1) & (size - 1);
        while (space < alignSize + size + additionalBytes) {
            int oldSize = buffer.capacity();
            ByteBuffer grown = ByteBuffer.allocate(oldSize * 2).order(ByteOrder.LITTLE_ENDIAN);
            buffer.position(0);
            grown.position(oldSize);
            grown.put(buffer);
            buffer = grown;
            space += oldSize;
        }
        for (int i = 0; i < alignSize; i++) {
            buffer.put(--space, (byte) 0);
        }
    }

    public void addShort(short value) {
        prep(2, 0);
        buffer.putShort(space -= 2, value);
    }

    public void addInt(int value) {
        prep(4, 0);
        buffer.putInt(space -= 4, value);
    }

    /** Writes a reference to the earlier written offset, relative to where it is written. */
    public void addOffset(int target) {
        prep(4, 0);
        buffer.putInt(space -= 4, offset() - target);
    }

    public void startTable(int numFields) {
        vtable = new int[numFields];
        objectStart = offset();
    }

    /** Records that the field just written belongs to slot. */
    public void slot(int slot) {
        vtable[slot] = offset();
    }

    public void addInt(int slot, int value) {
        addInt(value);
        slot(slot);
    }

    /** A reference field; 0 (no object) is left out. */
    public void addOffset(int slot, int target) {
        if (target != 0) {
            addOffset(target);
            slot(slot);
        }
    }

    public int endTable() {
        addInt(0);
        int tableOffset = offset();
        int last = vtable.length - 1;
        while (last >= 0 && vtable[last] == 0) {
            last--;
        }
        for (int i = last; i >= 0; i--) {
            addShort((short) (vtable[i] != 0 ? tableOffset - vtable[i] : 0));
        }
        addShort((short) (tableOffset - objectStart));
        addShort((short) ((last + 3) * 2));
        // The table starts with the distance back to its vtable.
        buffer.putInt(buffer.capacity() - tableOffset, offset() - tableOffset);
        vtable = null;
        return tableOffset;
    }
}
