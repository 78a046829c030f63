// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.io.IOException;

/**
 * Bytes that are not a valid message (also named ProtoParseException, MessageParseException and
 * eta; the runtime throws eta). The flag, read as thrownFromInputStream, fromInputStream,
 * unfinished, wrapped or a, says the failure came from the underlying stream; the runtime reads
 * streams whole, so it stays false.
 */
public class InvalidProtoException extends IOException {
    public boolean thrownFromInputStream;
    public boolean fromInputStream;
    public boolean unfinished;
    public boolean wrapped;
    public boolean a;

    public InvalidProtoException(String message) {
        super(message);
    }

    public InvalidProtoException(Exception cause) {
        super(cause.getMessage(), cause);
    }

    public InvalidProtoException(String message, Exception cause) {
        super(message, cause);
    }
}
