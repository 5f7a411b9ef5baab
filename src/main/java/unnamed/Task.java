package unnamed;

import java.util.concurrent.Callable;

/**
 * Background work submitted to an executor, chosen by kind. Kind 6 runs a RequestRunner's requests
 * in order and yields the first result that is not OK, or OK when all succeed.
 */
public final class Task implements Callable {
    private final Object target;
    private final int kind;

    public Task(RequestRunner runner, int kind) {
        this.target = runner;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 6: {
                RequestRunner runner = (RequestRunner) target;
                for (BaseRequest request : runner.requests) {
                    // Published before execute, so a scanner can cancel the request in flight.
                    runner.currentRequest = request;
                    ResultCode resultCode = request.execute();
                    if (resultCode != ResultCode.OK) {
                        return resultCode;
                    }
                }
                return ResultCode.OK;
            }
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
