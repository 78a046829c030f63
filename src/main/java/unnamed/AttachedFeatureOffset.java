/*
 * Wraps the int offset of an entry written by ModeFunction's table modes. Equality and hashCode
 * depend on that offset alone, so two wrappers of the same offset act as the same map key.
 */
package unnamed;

public final class AttachedFeatureOffset {
    public static final MessageFactory FACTORY = new MessageFactory();
    public final int offset;

    public AttachedFeatureOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof AttachedFeatureOffset) && this.offset == ((AttachedFeatureOffset) obj).offset;
    }

    @Override
    public final int hashCode() {
        return this.offset;
    }

    @Override
    public final String toString() {
        return "AttachedFeatureOffset(offset=" + this.offset + ")";
    }
}
