package unnamed;

/**
 * Holds the server flag that decides whether the app process restarts to pick up new flag values
 * (TaskRunnable2 kind 19 reads it).
 */
public final class FlagSupplier {
    public final Flag flag;

    public FlagSupplier(Flag flag) {
        this.flag = flag;
    }
}
