package unnamed;

/**
 * A binding that always hands out the one value it was made with (the activity, an absent
 * optional, a config holder, ...).
 */
public final class ConstantFactory implements Factory {
    public final Object value;

    private ConstantFactory(Object value) {
        this.value = value;
    }

    public static ConstantFactory of(Object value) {
        return new ConstantFactory(value);
    }

    @Override
    public final Object get() {
        return value;
    }
}
