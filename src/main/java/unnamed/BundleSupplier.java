/*
 * Produces a Bundle of saved state on demand, using the kind number fixed at construction to
 * decide how to treat target. Kind 0 asks a BundleProvider, kind 1 marks a LifecycleOwner's state
 * saved and moves it to ON_STOP, and kind 2 calls Session2.saveState. Kind 3 saves a
 * ComponentActivity's result registry, and any other value flattens a ServiceSuppliers' values.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class BundleSupplier implements BundleSource {
    /**
     * Selects the branch in toBundle; target must be of the type that branch casts to, or a
     * ClassCastException follows.
     */
    private final int kind;
    public final Object target;

    public BundleSupplier(Session2 session, int i) {
        this.kind = i;
        this.target = session;
    }

    @Override
    public final Bundle toBundle() {
        // Each kind saves the state of a different kind of target.
        int i = kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        ServiceSuppliers suppliers = (ServiceSuppliers) target;
                        // Holder values are stored first and each source's Bundle second, each
                        // under its own key through set.
                        for (Map.Entry entry : (Set<Map.Entry>) MapUtil.copyOf((Map) suppliers.holders).entrySet()) {
                            suppliers.set((String) entry.getKey(), ((ValueHolder) entry.getValue()).getValue());
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) MapUtil.copyOf((Map) suppliers.sources).entrySet()) {
                            suppliers.set((String) entry.getKey(), ((BundleSource) entry.getValue()).toBundle());
                        }
                        Map map = (Map) suppliers.values;
                        KeyValuePair[] pairs;
                        // An empty values map yields a zero-length array, so bundleOf receives no
                        // pairs; a map such as {a=1, b=2} yields two pairs.
                        if (map.isEmpty()) {
                            pairs = new KeyValuePair[0];
                        } else {
                            Collection collection = new ArrayList<>(map.size());
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                collection.add(new KeyValuePair((String) entry.getKey(), entry.getValue()));
                            }
                            pairs = (KeyValuePair[]) collection.toArray(new KeyValuePair[0]);
                        }
                        return BundleUtil.bundleOf(Arrays.copyOf(pairs, pairs.length));
                    }
                    Bundle bundle = new Bundle();
                    ResultRegistry registry = ((ComponentActivity) target).resultRegistry;
                    // Request codes and keys are saved as two separate lists taken from the same
                    // map.
                    bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(registry.keyToRequestCode.values()));
                    bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(registry.keyToRequestCode.keySet()));
                    bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.launchedKeys));
                    bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
                    return bundle;
                }
                // Kind 2 returns a new, empty Bundle; the only effect is the saveState call.
                Bundle bundle2 = new Bundle();
                ((Session2) target).saveState();
                return bundle2;
            }
            LifecycleOwner lifecycleOwner = (LifecycleOwner) target;
            // The returned Bundle is always empty; this branch only changes the owner's lifecycle
            // state.
            lifecycleOwner.markStateSaved();
            lifecycleOwner.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
            return new Bundle();
        }
        return ((BundleProvider) target).getBundle();
    }

    public BundleSupplier(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
}
