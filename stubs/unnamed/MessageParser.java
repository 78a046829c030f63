// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Parses one message type (also named eua, EventAnnotation); see DefaultInstanceParser. */
public interface MessageParser {
    Object parsePartialFrom(CodedInputStream input, Object registry) throws eta;

    default Object parseFrom(CodedInputStream input, Object registry) throws eta {
        return ProtoMessage.checkInitialized((ProtoMessage) parsePartialFrom(input, registry));
    }

    default Object parseFrom(byte[] bytes, Object registry) throws eta {
        return parseFromRange(bytes, 0, bytes.length, registry);
    }

    default Object parseFromRange(byte[] bytes, int offset, int length, Object registry) throws eta {
        // Unlike protobuf's parser, which checks that the last tag read was zero afterwards, this
        // passes the stream straight on.
        return parseFrom(CodedInputStream.newInstance(bytes, offset, length), registry);
    }

    default Object parseFrom(ProtoBytes bytes) throws eta {
        return parseFrom(bytes.newCodedInput(), null);
    }

    default Object parse(InputStream input, Object registry) throws IOException {
        return parseFrom(CodedInputStream.newInstance(input), registry);
    }
}
