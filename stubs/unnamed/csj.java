// Stand-in for the bundled file-download library (MDD).
package unnamed;

/** The result codes a csk carries; aF is the code's number. */
public enum csj {
    LOW_DISK_ERROR,
    UNABLE_TO_UPDATE_GROUP_METADATA_ERROR,
    UNABLE_TO_UPDATE_FILE_STATE_ERROR,
    INLINE_FILE_IO_ERROR;

    public final int aF = ordinal();
}
