/*
 * Holds two attribute resource ids as a constant array.
 */
package unnamed;

public final class ThemeAttrs {

    public static final int[] themeAttrIds = {2130969205, 2130969991};

}
