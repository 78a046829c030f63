// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.io.IOException;

/** The parse steps of one message type (also named eui); see MessageSchema. */
public interface ProtoSchema {
    void mergeFrom(Object message, CodedInputHelper reader, Object registry) throws IOException;

    void makeImmutable(Object message);
}
