package unnamed;

/** Fills the injectable fields of one object from the graph. */
public interface SingletonComponent {
    void inject(Object instance);
}
