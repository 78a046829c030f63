/*
 * Result with null byte arrays and a flag fixed at false. Any two instances are equal, and all
 * hash to 1237, the value Boolean.hashCode gives for false.
 */
package unnamed;

public final class DefaultFlagResult extends Result {
    private final boolean flag;

    public DefaultFlagResult() {
        super((byte[]) null, (byte[]) null);
        this.flag = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultFlagResult)) {
            return false;
        }
        boolean otherFlag = ((DefaultFlagResult) other).flag;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1237;
    }
}
