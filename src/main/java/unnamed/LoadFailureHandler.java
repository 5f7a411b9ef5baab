/*
 * Handles a composition load failure. Errors that ErrorChecks.isNetworkError accepts go to avh.b;
 * any other throwable is rethrown wrapped in IllegalStateException.
 */
package unnamed;

public final class LoadFailureHandler implements ResultListener {
    public LoadFailureHandler() {
    }

    @Override
    public final void onFailure(Object failure) {
        Throwable error = (Throwable) failure;
        if (ErrorChecks.isNetworkError(error)) {
            avh.b("Unable to load composition.", error);
            return;
        }
        throw new IllegalStateException("Unable to parse composition", error);
    }
}
