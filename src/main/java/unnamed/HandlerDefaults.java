package unnamed;

/**
 * The app graph's clock binding: a provider that hands out the wall clock (milliseconds since the
 * epoch).
 */
public enum HandlerDefaults implements Factory, Clock {
    INSTANCE;

    @Override
    public Object get() {
        return this;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
