// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.io.IOException;

/** Another name of the message schema, where k is mergeFrom and f makeImmutable. */
public interface eui extends ProtoSchema {
    default void k(Object message, CodedInputHelper reader, Object registry) throws IOException {
        mergeFrom(message, reader, registry);
    }

    default void f(Object message) {
        makeImmutable(message);
    }
}
