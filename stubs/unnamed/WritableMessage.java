// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** A message that can write its wire form to a stream. */
public interface WritableMessage {
    void writeTo(OutputStream output) throws IOException;
}
