/*
 * Lazily creates the application-wide component once, choosing its implementation by the current
 * process name. Under double-checked locking, e() wraps the held application value in a
 * MessageDescriptor set on a BufferPool builder and verifies it with MddUtil.checkFieldSet. It
 * then builds an AppComponentImpl for the isolated-service process and the other injector type for
 * every other process.
 */
package unnamed;

public final class SingletonComponentManager implements fdf {
    private final Object lock = new Object();
    private final AppHolder appHolder;
    private volatile Object instance;

    public SingletonComponentManager(AppHolder appHolder) {
        this.appHolder = appHolder;
    }

    @Override
    public final Object e() {
        if (this.instance == null) {
            synchronized (this.lock) {
                if (this.instance == null) {
                    AppHolder appHolder = this.appHolder;
                    Object obj = appHolder.value;
                    // equals is called on this name, so a null process name would throw
                    // NullPointerException at the comparison.
                    String currentProcessName = MddUtil.getCurrentProcessName();
                    Object component;
                    // The isolated service process gets its own component graph.
                    if (currentProcessName.equals("com.google.android.aicore:isolated_service:com.google.android.apps.aicore.service.isolated.AiCoreIsolatedService")) {
                        ComponentKey key = IsolatedComponentKeys.KEY;
                        BufferPool builder = new BufferPool((byte[]) null);
                        builder.module = new MessageDescriptor(obj, null);
                        MddUtil.checkFieldSet(builder.module, MessageDescriptor.class);
                        component = new AppComponentImpl((MessageDescriptor) builder.module);
                    } else {
                        ComponentKey key = MainComponentKeys.KEY;
                        BufferPool builder = new BufferPool((byte[]) null);
                        builder.module = new MessageDescriptor(obj, null);
                        MddUtil.checkFieldSet(builder.module, MessageDescriptor.class);
                        component = new AiCoreInjector((MessageDescriptor) builder.module);
                    }
                    this.instance = component;
                }
            }
        }
        return this.instance;
    }
}
