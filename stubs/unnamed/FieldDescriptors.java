// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Enum field markers named in message object arrays; see KindEnumVerifier. */
final class FieldDescriptors {
    static final KindEnumVerifier COMPLEX_EVENT_VERIFIER = new KindEnumVerifier();
    static final KindEnumVerifier KIND_VALUES_VERIFIER = new KindEnumVerifier();
    static final KindEnumVerifier FIRST_DESCRIPTOR = new KindEnumVerifier();
    static final KindEnumVerifier SECOND_DESCRIPTOR = new KindEnumVerifier();
    static final KindEnumVerifier e = new KindEnumVerifier();

    private FieldDescriptors() {
    }
}
