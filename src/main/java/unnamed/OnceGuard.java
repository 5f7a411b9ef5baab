package unnamed;

/** Holds a flag that is switched off once while the default instance is current. */
public final class OnceGuard {

    private static final OnceGuard INSTANCE = new OnceGuard();
    private static volatile OnceGuard current = INSTANCE;
    private static volatile boolean enabled = true;

    /** Disable the mechanism. */
    public static void disable() {
        // The flag is cleared only while the default instance is current. Nothing here sets it
        // back.
        if (current == INSTANCE && enabled) {
            enabled = false;
        }
    }

    public static OnceGuard getInstance() {
        return current;
    }
}
