package unnamed;

/**
 * Request headers as name/value byte arrays in one flat array: the name of entry i at slot 2i and
 * its value at 2i+1. size counts entries; the array grows as callers add them.
 */
public final class HeaderMap {
    /** The codec of plain ASCII header values. */
    public static final BundleUtils KEY_CODEC = new BundleUtils();

    public Object[] entries;
    public int size;

    /** The number of array slots in use. */
    public final int length() {
        return this.size * 2;
    }
}
