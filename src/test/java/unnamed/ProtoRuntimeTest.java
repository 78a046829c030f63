/*
 * Tests the message runtime on a ComplexMessage built by sample(), which sets fields directly on
 * each builder's instance and then calls build. The checks are that encoding and parsing give an
 * equal message with its nested and repeated values intact, that a builder taken from a built
 * message writes only to its own copy, and that parsing bytes cut short throws
 * InvalidProtoException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The message runtime, through the first commit's own message classes. */
public class ProtoRuntimeTest {

    /** A message with a scalar, a nested message and a repeated message field, built as callers do. */
    private static ComplexMessage sample() {
        // Every field is assigned on builder.instance before build, so the message that build
        // returns carries count 7, scale 1.5, the nested match and one tag.
        GeneratedBuilder builder = ComplexMessage.DEFAULT_INSTANCE.newBuilder();
        ComplexMessage message = (ComplexMessage) builder.instance;
        message.count = 7;
        message.scale = 1.5f;
        GeneratedBuilder nested = PackageMatchMessage.DEFAULT_INSTANCE.newBuilder();
        ((PackageMatchMessage) nested.instance).matchAnyPackage = true;
        message.packageMatch = nested.build();
        GeneratedBuilder detail = DetailMessage.DEFAULT_INSTANCE.newBuilder();
        ((DetailMessage) detail.instance).count = 5;
        // add is called on the copy that mutableCopy returns, not on the list the default instance
        // started with.
        message.tags = ProtoMessage.mutableCopy(message.tags);
        message.tags.add(detail.build());
        return builder.build();
    }

    @Test
    public void nestedAndRepeatedFieldsRoundTrip() throws Exception {
        ComplexMessage original = sample();
        ComplexMessage parsed = ProtoMessage.parseFrom(ComplexMessage.DEFAULT_INSTANCE, original.toByteArray());
        assertEquals(original, parsed);
        assertEquals(7, parsed.count);
        assertTrue(parsed.packageMatch.matchAnyPackage);
        assertEquals(5, ((DetailMessage) parsed.tags.get(0)).count);
    }

    @Test
    public void builderChangeLeavesItsSourceAlone() {
        ComplexMessage built = sample();
        GeneratedBuilder builder = built.toBuilder();
        // copyOnWrite runs before the write, so setting count to 9 changes only the builder's
        // copy. The built source keeps 7, as the two asserts check.
        builder.copyOnWrite();
        ((ComplexMessage) builder.instance).count = 9;
        ComplexMessage changed = builder.build();
        assertEquals(7, built.count);
        assertEquals(9, changed.count);
    }

    @Test
    public void malformedBytesAreRefused() {
        byte[] bytes = sample().toByteArray();
        // This is the full encoding of sample() less its last two bytes. Parsing must throw rather
        // than return a partial message.
        byte[] truncated = java.util.Arrays.copyOf(bytes, bytes.length - 2);
        InvalidProtoException e = assertThrows(InvalidProtoException.class,
                () -> ProtoMessage.parseFrom(ComplexMessage.DEFAULT_INSTANCE, truncated));
        assertTrue(e instanceof eta);
    }
}
