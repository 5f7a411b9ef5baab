package unnamed;

/**
 * Makes the members injector for one screen instance.
 */
public interface ComponentCreator {
    SingletonComponent create(Object instance);
}
