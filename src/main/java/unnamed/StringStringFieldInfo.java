/*
 * Builds once, at class load, a descriptor pairing STRING with STRING.
 */
package unnamed;

final class StringStringFieldInfo {
    static final MessageDescriptor info;
    
    static {
        info = new MessageDescriptor(MessageType.STRING, "", MessageType.STRING, "");
    }
}
