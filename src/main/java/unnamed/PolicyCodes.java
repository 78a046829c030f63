package unnamed;

/** The policy codes of ClientConfig.LogConfig; 0 stands for no code and is refused. */
final class PolicyCodes {
    static final int DEFAULT = 1;

    static int hash(int code) {
        return code;
    }
}
