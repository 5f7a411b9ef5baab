package unnamed;

/**
 * Stand-in binding for a cycle in the graph: it is created empty, handed to the bindings that need
 * it, and its delegate is set once the real binding exists. get() hands on to that delegate.
 */
public final class Deferred implements Factory {
    public Factory delegate;

    @Override
    public final Object get() {
        Factory target = delegate;
        if (target == null) {
            throw new IllegalStateException();
        }
        return target.get();
    }
}
