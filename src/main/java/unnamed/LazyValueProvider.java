package unnamed;

/**
 * Holds the application's component: the supplier builds it on the first get(), under a lock,
 * and every later get() returns that same component.
 */
public final class LazyValueProvider implements LazyProvider {
    private final Object lock = new Object();
    private final Object supplier;
    private volatile Object value;

    public LazyValueProvider(Object supplier, Object unused1, Object unused2, Object unused3, Object unused4) {
        this.supplier = supplier;
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == null) {
            synchronized (lock) {
                result = value;
                if (result == null) {
                    result = ((Factory) supplier).get();
                    value = result;
                }
            }
        }
        return result;
    }
}
