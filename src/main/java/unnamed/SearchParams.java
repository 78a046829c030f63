/*
 * Mutable holder of search and layout settings. Its height, width and position setters also record
 * in flags which of those three have been set.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class SearchParams {
    public ReadOnlyList labels;
    public float scale;
    public int limit;
    public ReadOnlyList entries;
    public int offset;
    public int pageCount;
    public BoolFlag header;
    public boolean enabled;
    public int priority;
    public ILLMStreamingCallback cursor;
    public int width;
    public int height;
    public String title;
    public Bundle extras;
    public int position;
    public ImageEmbeddingCallback options;
    /**
     * Bits set here: 0x40 for width, 0x80 for height, 0x100 for position. A bit stays set once its
     * setter runs, even if the value passed was zero.
     */
    public short flags;

    public SearchParams() {}

    public final void setHeight(int height) {
        this.height = height;
        this.flags |= 0x80;
    }

    public final void setWidth(int width) {
        this.width = width;
        this.flags |= 0x40;
    }

    public final void setPosition(int position) {
        this.position = position;
        this.flags |= 0x100;
    }

    public final void setEntries(List list) {
        this.entries = ReadOnlyList.fromList(list);
    }

    /**
     * The marker array is ignored; this just runs the no-argument constructor.
     */
    public SearchParams(byte[] marker) {
        this();
    }
}
