package unnamed;

/** Enum field markers named in message object arrays; see KindEnumVerifier. */
final class SessionConfig_fields {
    static final KindEnumVerifier timeoutMsVerifier = new KindEnumVerifier();
    static final KindEnumVerifier flagsVerifier = new KindEnumVerifier();
    static final KindEnumVerifier countVerifier = new KindEnumVerifier();

    private SessionConfig_fields() {
    }
}
