package unnamed;

/**
 * The application as the holder of the singleton-level members injector.
 */
public interface ComponentProvider {
    SingletonComponent getSingletonComponent();
}
