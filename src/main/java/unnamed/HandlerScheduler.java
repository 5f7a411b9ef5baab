package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** An executor that runs each task on the thread of the given handler. */
public final class HandlerScheduler implements Executor {
    private final Handler handler;
    private final int kind;

    public HandlerScheduler(Handler handler, int kind, byte[] unused) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        if (!this.handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
