/*
 * Key type whose equals and hashCode each throw NullPointerException when called.
 */
package unnamed;

public final class OpaqueKey {
    public OpaqueKey() {
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
