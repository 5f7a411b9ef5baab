package unnamed;

/**
 * Base of the app's unchecked exceptions that are passed through rather than logged.
 */
abstract class BaseRuntimeException extends RuntimeException {
}
