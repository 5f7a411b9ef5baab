package unnamed;

import android.os.Bundle;

/** Receives the result bundle of a remote call. */
public abstract class ResultCallback4 {
    public abstract void onResult(Bundle bundle);
}
