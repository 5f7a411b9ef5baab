package unnamed;

import com.google.common.base.Optional;

/**
 * The absent optional the graph binds where an optional setting is not given (the Cronet
 * settings and options read it as an Optional).
 */
public final class EmptyState {
    public static final Optional INSTANCE = Optional.absent();

    private EmptyState() {
    }
}
