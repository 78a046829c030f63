/*
 * Builds once, at class load, a descriptor pairing STRING with INT32.
 */
package unnamed;

final class StringInt32FieldInfo {
    static final MessageDescriptor info;
    
    static {
        info = new MessageDescriptor(MessageType.STRING, "", MessageType.INT32, 0);
    }
}
