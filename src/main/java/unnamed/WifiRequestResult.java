package unnamed;

/** The outcome of asking for a saved Wi-Fi password: a SuccessResult or a FailureResult. */
public abstract class WifiRequestResult {
    protected WifiRequestResult() {
    }
}
