package unnamed;

import android.os.Bundle;

/**
 * Receives setup progress as stage changes, plain events with extras, and errors with details.
 */
public interface SetupEventListener {
    void onStageChanged(RequestType stage, int code);
    void onEvent(int type, Bundle extras);
    void onError(int type, Bundle extras, SetupError error, ResultCode code, String message);
}
