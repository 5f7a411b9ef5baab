package unnamed;

/**
 * Attribute id arrays. Readers index them by position, so order matters.
 */
public final class AttributeIds {
    public static final int[] ICON_ATTRS = {2130968675};
    public static final int[] LAYOUT_ATTRS = {2130968693, 2130969598, 2130969650, 2130969691, 2130969937, 2130969942};
    public static final int[] TEXT_ATTRS = {2130968991, 2130969248, 2130969256, 2130969985};
}
