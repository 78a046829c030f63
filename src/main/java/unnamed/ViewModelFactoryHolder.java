/*
 * Holds an fbv component and a BufferPool module for the retained managers. Its c override looks
 * up the singleton entry point from that component and releases the singleton descriptor.
 */
package unnamed;

final class ViewModelFactoryHolder extends wg {
    public final fbv component;
    public final BufferPool module;

    public ViewModelFactoryHolder(fbv activityComponent, BufferPool bufferPool) {
        this.component = activityComponent;
        this.module = bufferPool;
    }

    @Override
    protected final void c() {
        ((SingletonComponentEntryPoint) FutureCombiner.lookup(this.component, SingletonComponentEntryPoint.class)).getSingletonComponent().release();
    }
}
