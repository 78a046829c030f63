package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * Holds one value in a: the object it is built with, or, built with a null short[], the map an
 * immutable-map builder fills before the map is made from it.
 */
public final class cyi {
    public final Object a;

    public cyi(Object value) {
        this.a = value;
    }

    public cyi(short[] unused) {
        this.a = new LinkedHashMap();
    }

    // The same short name also stands for a storage recovery (r, ChainedTaskProvider kind 16) and a
    // store (j, LazyModuleProvider kind 13), which nothing builds; no caller reveals what they do.
    public ListenableFuture r(IOException failure, cyi handler) {
        throw new UnsupportedOperationException();
    }

    public ListenableFuture j() {
        throw new UnsupportedOperationException();
    }
}
