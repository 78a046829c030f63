package unnamed;

/**
 * How a shared file key is written: url, size, checksum and readers; the same with the download
 * transforms; or checksum and readers only.
 */
public enum FileKeyVersion {
    NEW_FILE_KEY(0),
    WITH_TRANSFORMS(1),
    USE_CHECKSUM_ONLY(2);

    public final int value;

    FileKeyVersion(int value) {
        this.value = value;
    }

    public static FileKeyVersion fromValue(int value) {
        for (FileKeyVersion version : values()) {
            if (version.value == value) {
                return version;
            }
        }
        throw new IllegalArgumentException("Unknown file key version: " + value);
    }
}
