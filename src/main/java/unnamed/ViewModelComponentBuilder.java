/*
 * Builder contract: setModule takes a BufferPool, then build returns an fbv.
 */
package unnamed;

public interface ViewModelComponentBuilder {
    fbv build();

    ViewModelComponentBuilder setModule(BufferPool bufferPool);
}
