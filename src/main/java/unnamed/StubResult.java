/*
 * Result subclass that overrides equals and hashCode and adds no fields.
 */
package unnamed;

public final class StubResult extends Result {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
