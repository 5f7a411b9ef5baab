/*
 * Marker exception that WifiSetupLogger.logException rethrows instead of logging.
 */
package unnamed;

final class PassThroughException extends BaseRuntimeException {
}
