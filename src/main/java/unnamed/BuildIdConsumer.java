/*
 * Consumer that records each Long it receives into the globals' buildIds map under a key fixed at
 * construction, replacing any earlier value for that key.
 */
package unnamed;


import java.util.function.Consumer;

public final class BuildIdConsumer implements Consumer {
    public final AiCoreGlobalsImpl globals;
    public final int key;

    public BuildIdConsumer(AiCoreGlobalsImpl aiCoreGlobalsImpl, int i) {
        this.globals = aiCoreGlobalsImpl;
        this.key = i;
    }

    @Override
    public final void accept(Object obj) {
        // A null value throws NullPointerException, because the map is a ConcurrentHashMap.
        this.globals.buildIds.put(this.key, (Long) obj);
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
