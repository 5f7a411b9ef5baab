package unnamed;

import java.util.Set;

/**
 * What the application component offers besides its bindings.
 */
public interface ComponentEntryPoint {
    Set emptySet();

    void initialize();

    BootstrapEventLogger createContextHelper();
}
