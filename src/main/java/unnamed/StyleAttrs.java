/*
 * Holds two attribute resource ids as a constant array.
 */
package unnamed;

public final class StyleAttrs {

    public static final int[] styleAttrIds = {2130969501, 2130969502};

}
