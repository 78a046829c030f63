/*
 * Holds, in public final fields, a name, four ints, a binder and an ImageEmbeddingCallback, each
 * set once by the constructor in argument order.
 */
package unnamed;

import android.os.IBinder;

/** A named request with its caller's binder; read by TypedParcelCreator(6). */
public final class BinderRequest {
    public final String name;
    public final int second;
    public final int third;
    public final IBinder binder;
    public final int fifth;
    public final int sixth;
    public final ImageEmbeddingCallback options;

    public BinderRequest(String name, int second, int third, IBinder binder, int fifth, int sixth, ImageEmbeddingCallback options) {
        this.name = name;
        this.second = second;
        this.third = third;
        this.binder = binder;
        this.fifth = fifth;
        this.sixth = sixth;
        this.options = options;
    }
}
