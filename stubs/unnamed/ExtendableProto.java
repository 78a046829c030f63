// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/**
 * Base of messages that carry extensions (also named ExtendableMessage, esn). The extension values
 * sit in one set, read under the names extensions, fields and o.
 */
public abstract class ExtendableProto extends esp {
    public esf extensions = esf.EMPTY;
    public esf fields = esf.EMPTY;
    public esf o = esf.EMPTY;

    final void setExtensions(esf values) {
        extensions = values;
        fields = values;
        o = values;
    }

    /** Fails when extension belongs to another message type. */
    public final void verifyExtension(ExtensionField extension) {
        if (extension.containingDefault != getDefaultInstanceForType()) {
            throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
        }
    }

    public final void loadExtension(ExtensionField extension) {
        verifyExtension(extension);
    }

    public final void i(ExtensionField extension) {
        verifyExtension(extension);
    }

    /** Sets an extension on this (mutable) message; the set is copied first if it is shared. */
    final void putExtension(ExtensionField extension, Object value) {
        verifyExtension(extension);
        if (extensions.isImmutable()) {
            setExtensions(extensions.copy());
        }
        extensions.put(extension.descriptor, value);
    }
}
