package unnamed;

/**
 * Result of a device request: a value on success, a ResultCode on failure.
 * Implementors spell the pair either onSuccess/onFailure or onResult/onError; each pair hands
 * on to the other, so callers may use either spelling on any implementor.
 */
public interface ResultCallback6 {
    default void onSuccess(Object result) {
        onResult(result);
    }

    default void onFailure(ResultCode resultCode) {
        onError(resultCode);
    }

    default void onResult(Object result) {
        onSuccess(result);
    }

    default void onError(ResultCode resultCode) {
        onFailure(resultCode);
    }
}
