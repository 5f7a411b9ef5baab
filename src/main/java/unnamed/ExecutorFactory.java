package unnamed;

/**
 * Binding of the feedback interceptor that reads the app's state into a report (a
 * BundleConverter). The session factory and context bindings it is given are what that
 * interceptor works with once it runs.
 */
public final class ExecutorFactory implements Supplier3 {
    private final Factory sessionFactory;
    private final Factory contextProvider;

    public ExecutorFactory(Factory sessionFactory, Factory contextProvider) {
        this.sessionFactory = sessionFactory;
        this.contextProvider = contextProvider;
    }

    @Override
    public final BundleConverter get() {
        return new InterceptorImpl();
    }
}
