// Stand-in for the bundled protobuf-lite runtime.
package unnamed;

/** Enum field markers named in message object arrays; see KindEnumVerifier. */
final class EnumVerifiers {
    static final KindEnumVerifier COUNT_TYPE_VERIFIER = new KindEnumVerifier();

    private EnumVerifiers() {
    }
}
