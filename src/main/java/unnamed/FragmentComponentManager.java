/*
 * Lazily builds the fragment component and caches it with double-checked locking. e() needs the
 * fragment's G() to be non-null and an fdf. It then looks up the entry point from G() and builds,
 * using the view from a FragmentModule over the same fragment.
 */
package unnamed;

public final class FragmentComponentManager implements fdf {
    private final Object lock = new Object();
    private final ag fragment;
    private final FragmentModule parentManager;
    private volatile Object instance;

    public FragmentComponentManager(ag fragment) {
        this.fragment = fragment;
        parentManager = new FragmentModule(fragment);
    }

    @Override
    public final Object e() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    ag fragment = this.fragment;
                    // This check must come first: with a null G(), the getClass() argument on the
                    // next line would throw before checkArgument runs.
                    if (fragment.G() == null) {
                        throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
                    }
                    FutureCombiner.checkArgument(fragment.G() instanceof fdf, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.G().getClass());
                    instance = ((FragmentComponentEntryPoint) FutureCombiner.lookup(fragment.G(), FragmentComponentEntryPoint.class)).getFragmentComponentBuilder().setView(parentManager.e()).setFragment(fragment).build();
                }
            }
        }
        return instance;
    }
}
