/*
 * Carries a request's texts, number, two binders, text list and callback, each set once by the
 * constructor and never changed afterwards.
 */
package unnamed;

import android.os.IBinder;
import java.util.ArrayList;

/** A request with two caller binders and a list of texts; read by TypedParcelCreator(16). */
public final class CallbackRequest {
    public final String first;
    public final String third;
    public final int second;
    public final IBinder binder;
    public final IBinder secondBinder;
    /**
     * Stored as passed, not copied, so later changes the caller makes to the list show through
     * here.
     */
    public final ArrayList strings;
    public final String sixth;
    public final ImageEmbeddingCallback options;

    public CallbackRequest(String first, String third, int second, IBinder binder, IBinder secondBinder, ArrayList strings, String sixth, ImageEmbeddingCallback options) {
        this.first = first;
        this.third = third;
        this.second = second;
        this.binder = binder;
        this.secondBinder = secondBinder;
        this.strings = strings;
        this.sixth = sixth;
        this.options = options;
    }
}
