package unnamed;

import android.util.Log;

/** Reports an error the Places requests hit before it is thrown on: it goes to the log. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.e("Places", "Unexpected error", error);
    }
}
