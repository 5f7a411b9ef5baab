package unnamed;

/**
 * The provider shape that the hand-written graph's factories implement. The one method is written
 * four ways by the implementors (get, create, provide, build): each overrides one of them and the
 * others hand on to it, so any of the four names works on every factory.
 */
public interface Supplier3 extends Factory {
    @Override
    default Object get() {
        return create();
    }

    @Override
    default Object create() {
        return provide();
    }

    @Override
    default Object provide() {
        return build();
    }

    default Object build() {
        return get();
    }
}
