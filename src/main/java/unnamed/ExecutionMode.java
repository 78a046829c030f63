/*
 * Execution modes. ClientUtils.toProtoMode maps them by ordinal, so declaration order matters.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum ExecutionMode {
    UNSPECIFIED,
    JNI,
    PKVM;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
