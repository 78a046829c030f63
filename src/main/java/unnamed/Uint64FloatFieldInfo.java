/*
 * Builds once, at class load, a descriptor pairing UINT64 with FLOAT.
 */
package unnamed;

final class Uint64FloatFieldInfo {
    static final MessageDescriptor info;
    
    static {
        info = new MessageDescriptor(MessageType.UINT64, 0L, MessageType.FLOAT, 0.0f);
    }
}
