package unnamed;

/**
 * Build-time flag read when the token invalidators are first used.
 */
public final class BuildFlags {
    public static int flag;

    private BuildFlags() {
    }
}
