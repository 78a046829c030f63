package unnamed;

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
}
