package unnamed;

/** The mode codes of ClientConfig.LogConfig; 0 stands for no code and is refused. */
final class ModeCodes {
    static final int DEFAULT = 1;

    static int hash(int code) {
        return code;
    }
}
