package unnamed;

/** Shared marker values of layout state. */
public final class LayoutDefaults {
    /** Stands for a value that was never set. */
    public static final Object UNSET = new Object();

    private LayoutDefaults() {
    }
}
