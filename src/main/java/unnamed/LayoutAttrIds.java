/*
 * Sixteen attribute resource ids, in ascending order.
 */
package unnamed;

public final class LayoutAttrIds {

  /**
   * A TypedArray obtained with this array is indexed by position here, so reordering entries
   * shifts what every index reads.
   */
  public static final int[] layoutAttrs =
      new int[] {
        2130968703,
        2130968711,
        2130968712,
        2130968713,
        2130968714,
        2130968715,
        2130968716,
        2130968717,
        2130968718,
        2130968723,
        2130968724,
        2130968725,
        2130969063,
        2130969064,
        2130969589,
        2130969757
      };
}
