package unnamed;

/** A mutable pair of strings used as a lookup key (equal pairs match). */
public final class LookupPair {
    public String first;
    public String second;

    public LookupPair() {
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LookupPair)) {
            return false;
        }
        LookupPair that = (LookupPair) other;
        return java.util.Objects.equals(first, that.first) && java.util.Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second);
    }
}
