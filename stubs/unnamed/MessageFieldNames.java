// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Enum field markers named in message object arrays; see KindEnumVerifier. */
final class MessageFieldNames {
    static final KindEnumVerifier colorValueField = new KindEnumVerifier();
    static final KindEnumVerifier pageKeyField = new KindEnumVerifier();
    static final KindEnumVerifier pageRecordField = new KindEnumVerifier();
    static final KindEnumVerifier COUNT_DESCRIPTOR = new KindEnumVerifier();
    static final KindEnumVerifier THIRD_DESCRIPTOR = new KindEnumVerifier();

    private MessageFieldNames() {
    }
}
