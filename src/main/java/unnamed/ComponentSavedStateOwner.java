/*
 * Lazily builds a view-model store and a saved-state controller for a fragment, and supplies
 * creation extras for view models. The getters E, aj and ak call ensureInitialized first, so the
 * store and controller exist before they are used. That first call also runs the supplied
 * initializer, after the controller's b() has run. F reads the fragment's context and arguments
 * and does not need initialization.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

final class ComponentSavedStateOwner implements vb, abn, wm {
    private final cyi defaultViewModelFactory;
    private final ag fragment;
    private final Runnable initializer;
    public vj viewModelStore = null;
    public abm savedStateRegistryController = null;

    public ComponentSavedStateOwner(ag fragment, cyi defaultViewModelFactory,
            Runnable initializer) {
        this.fragment = fragment;
        this.defaultViewModelFactory = defaultViewModelFactory;
        this.initializer = initializer;
    }

    @Override
    public final vf E() {
        ensureInitialized();
        return this.viewModelStore;
    }

    /**
     * Does not call ensureInitialized, so a getter such as E must have run first; otherwise
     * viewModelStore is null and this throws NullPointerException.
     */
    final void addObserver(vd event) {
        this.viewModelStore.d(event);
    }

    @Override
    public final cyi aj() {
        ensureInitialized();
        return this.savedStateRegistryController.b;
    }

    @Override
    public final cyi ak() {
        ensureInitialized();
        return this.defaultViewModelFactory;
    }

    @Override
    public final wp F() {
        Context context = this.fragment.s().getApplicationContext();
        // Unwrap context wrappers until the Application is found.
        while (true) {
            // If the chain ends in a plain Context without reaching an Application, context is
            // left null and the extras omit the wh.a entry.
            if (!(context instanceof ContextWrapper)) {
                context = null;
                break;
            } else if (context instanceof Application) {
                context = (Application) context;
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        wq extras = new wq();
        if (context != null) {
            extras.a(wh.a, context);
        }
        extras.a(wb.a, this.fragment);
        extras.a(wb.b, this);
        Bundle bundle = this.fragment.l;
        if (bundle != null) {
            extras.a(wb.c, bundle);
        }
        return extras;
    }

    final void ensureInitialized() {
        if (this.viewModelStore == null) {
            this.viewModelStore = new vj(this);
            this.savedStateRegistryController = abm.a(this);
            this.savedStateRegistryController.b();
            this.initializer.run();
        }
    }
}
