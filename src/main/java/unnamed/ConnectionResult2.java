/*
 * Two outcomes; WifiConnectionFragment2 publishes SUCCESS when the phone is already on the target
 * network.
 */
package unnamed;

public enum ConnectionResult2 {
    SUCCESS,
    FAILURE
}
