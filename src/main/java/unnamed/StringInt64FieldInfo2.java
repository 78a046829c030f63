/*
 * Builds once, at class load, a descriptor pairing STRING with INT64.
 */
package unnamed;

final class StringInt64FieldInfo2 {
    static final MessageDescriptor info;
    
    static {
        info = new MessageDescriptor(MessageType.STRING, "", MessageType.INT64, 0L);
    }
}
