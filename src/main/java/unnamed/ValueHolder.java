package unnamed;

/** A mutable holder of one value, shared between the code that sets it and the code that reads it. */
public final class ValueHolder {
    public Object value;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }
}
