// Stand-in for the bundled fragment and lifecycle libraries.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * The bundled fragment under its short name: host activity, arguments (l), view (O) and animation
 * state (R). {@link Fragment} builds on it under the long names, so both names share one state.
 */
public class ag {
    // Package access on purpose: R is not inherited outside this package, where it would hide
    // the app's resource class R in fragment subclasses.
    Activity host;
    Bundle l;
    View O;
    ae R;
    /** True while an effect runs on the view. */
    boolean r;

    /** Creates a fragment by class name through its public no-argument constructor. */
    public static ag ae(Context context, String className) {
        ClassLoader loader = context != null ? context.getClassLoader() : ag.class.getClassLoader();
        try {
            return (ag) Class.forName(className, false, loader).getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        }
    }

    public final Activity G() {
        return host;
    }

    public final Context s() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final View D() {
        if (O == null) {
            throw new IllegalStateException("Fragment " + this
                    + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return O;
    }

    public final void W(View focusedView) {
        if (R == null) {
            R = new ae();
        }
        R.focusedView = focusedView;
    }
}
