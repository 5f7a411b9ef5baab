package unnamed;

/** Base of the exceptions that say the account-owners (MDI) API is not available. */
public class MdiNotAvailableException extends Exception {
    public MdiNotAvailableException() {
    }
}
