package unnamed;

import java.util.Optional;

/**
 * The activity's optional configuration value, scoped to one activity component.
 */
public final class ConfigHolder {
    public final Optional value;

    public ConfigHolder(Optional value) {
        this.value = value;
    }
}
