package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;

/** Passes a completed task on to the handler it holds. */
public final class ResultForwarder {
    public final OnCompleteListener handler;

    public ResultForwarder(OnCompleteListener handler) {
        this.handler = handler;
    }
}
