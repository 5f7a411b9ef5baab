package unnamed;

/**
 * Scoping helpers of the hand-written graph: {@link #single} keeps the first value a factory makes
 * and hands it out from then on; {@link #lazy} does the same for a value fetched on first use.
 */
public final class Singletons {
    private static final Object UNSET = new Object();

    private Singletons() {
    }

    public static Factory single(Factory provider) {
        if (provider instanceof Holder) {
            return provider;
        }
        return new Holder(provider);
    }

    public static LazyProvider lazy(Factory provider) {
        if (provider instanceof Holder) {
            return (Holder) provider;
        }
        return new Holder(provider);
    }

    /** Double-checked holder: the factory runs at most once, then is dropped. */
    private static final class Holder implements Supplier3, LazyProvider {
        private volatile Factory provider;
        private volatile Object instance = UNSET;

        Holder(Factory provider) {
            this.provider = provider;
        }

        @Override
        public Object get() {
            Object result = instance;
            if (result == UNSET) {
                synchronized (this) {
                    result = instance;
                    if (result == UNSET) {
                        result = provider.get();
                        instance = result;
                        provider = null;
                    }
                }
            }
            return result;
        }
    }
}
