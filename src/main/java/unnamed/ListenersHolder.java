package unnamed;

import java.util.concurrent.Executor;

/** Holds the dispatcher whose executor runs the queued dispatch work of a helper. */
public final class ListenersHolder {
    public final Dispatcher dispatcher;

    public ListenersHolder(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The executor dispatch tasks run on. */
    public static final class Dispatcher {
        public final Executor executor;

        public Dispatcher(Executor executor) {
            this.executor = executor;
        }
    }
}
