package unnamed;

/**
 * Receives the error of a server request. Implementers take it under onError or under onEvent;
 * each hands on to the other, so either name reaches the implementation.
 */
public interface ErrorListener {
    default void onError(RequestError error) {
        onEvent(error);
    }

    default void onEvent(RequestError error) {
        onError(error);
    }
}
