package unnamed;

import android.content.Context;

/** Built by LazyModuleProvider kind 7 (which nothing builds); it holds what it is given. */
public final class dby {
    /** The default of the first supplier; no caller reveals it. */
    public static djt a;

    public final Context context;
    public final djt e;
    public final djt b;
    public final djt f;
    public final djt a_2;
    public final djt c;

    public dby(Context context, djt e, djt b, djt f, djt a_2, djt c) {
        this.context = context;
        this.e = e;
        this.b = b;
        this.f = f;
        this.a_2 = a_2;
        this.c = c;
    }
}
