/*
 * Holds one fixed table of ten integer constants, shared through the public array attrs.
 */
package unnamed;

public final class AttrIds {
    public static final int[] attrs = {2130968654, 2130968655, 2130968656, 2130968657, 2130969155, 2130969156, 2130969206,
            2130969207, 2130969208, 2130969209};
}
