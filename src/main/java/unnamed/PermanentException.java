package unnamed;

import java.io.IOException;

/**
 * A fetch failure that trying again cannot fix (MultiTask kind 3 skips the error handler for it,
 * also when it is the cause of another IOException).
 */
public class PermanentException extends IOException {
    public PermanentException(String message) {
        super(message);
    }

    public PermanentException(String message, Throwable cause) {
        super(message, cause);
    }
}
