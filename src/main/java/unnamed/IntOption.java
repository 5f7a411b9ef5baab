package unnamed;

/** A fixed int setting handed out as a binding (ThreadProvider kind 12 gives the one of value 1). */
public final class IntOption {
    public final int value;

    public IntOption(int value) {
        this.value = value;
    }
}
