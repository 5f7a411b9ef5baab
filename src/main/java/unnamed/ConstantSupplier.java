package unnamed;

/**
 * A binding that hands out one fixed number.
 */
public final class ConstantSupplier implements Factory {
    private final int value;

    public ConstantSupplier(int value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return Integer.valueOf(value);
    }
}
