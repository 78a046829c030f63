package unnamed;

/** The shared-file migration state: which store serves calls and whether results are compared. */
public enum RuntimeState {
    UNSPECIFIED,
    LEGACY,
    LEGACY_VERIFIED,
    MIGRATED;

    public static final RuntimeState DEFAULT = LEGACY;
}
