package unnamed;

import java.nio.ByteBuffer;

/**
 * A flatbuffer table: b is its position in the buffer c, and c(slot) finds a field through the
 * table's vtable (d its start, e its size in bytes), 0 when the field is absent.
 */
public class c {
    public int b;
    public ByteBuffer c;
    public int d;
    public int e;

    public final int c(int vtableOffset) {
        return vtableOffset < e ? c.getShort(d + vtableOffset) : 0;
    }
}
