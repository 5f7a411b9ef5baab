package unnamed;

/** Scoping helper of the hand-written graph. */
public final class Wrappers {
    private Wrappers() {
    }

    /**
     * Keeps the first value the factory makes and hands it out from then on. Unlike
     * Singletons.single it takes no lock: a value made twice by racing threads is harmless here.
     */
    public static Factory wrap(final Factory provider) {
        return new Factory() {
            private volatile Object instance;

            @Override
            public Object get() {
                Object result = instance;
                if (result == null) {
                    result = provider.get();
                    instance = result;
                }
                return result;
            }
        };
    }
}
