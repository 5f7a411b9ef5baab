package unnamed;

/** Thrown where a state switch meets a value none of its branches handles. */
public final class UnexpectedStateException extends IllegalStateException {
    public UnexpectedStateException() {
        super();
    }
}
