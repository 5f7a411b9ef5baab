package unnamed;

// Runner for a batch of requests.
public final class RequestRunner {
    public static final Logger2 LOG = Logger2.forName("dzg");

    public void start() {
        FutureCallbacks.addCallback(executor.submit(new Task(this, 6)), new RequestCallback(this), DirectExecutor.INSTANCE);
    }

    public RequestRunner(Executor2 executor, BaseRequest... requests) {
        this.requests = requests;
        this.executor = executor;
    }

    public final BaseRequest[] requests;
    public final Executor2 executor;
    public ResultListener2 listener;
    public BaseRequest currentRequest;
}
