/*
 * Holds one shared MessageDescriptor, which TextPart's field array references.
 */
package unnamed;

final class MessageDescriptors {
    static final MessageDescriptor descriptor;

    static {
        descriptor = new MessageDescriptor(eve.STRING, "", eve.MESSAGE, EmptyMapValue.defaultInstance);
    }
}
