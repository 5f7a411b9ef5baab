/*
 * Two attribute id arrays: one of four ids and one holding a single id.
 */
package unnamed;

public final class ColorAttrIds {

  public static final int[] colorAttrs = new int[] {2130969594, 2130969595, 2130969596, 2130969597};

  public static final int[] iconAttr = new int[] {2130969372};
}
