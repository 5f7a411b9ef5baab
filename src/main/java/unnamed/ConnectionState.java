/*
 * Four states: one pending, one success, and two distinct failure causes.
 */
package unnamed;

public enum ConnectionState {
    IN_PROGRESS,
    SUCCESS,
    FAILURE_WIFI_OFF,
    FAILURE_WIFI_CONNECTED
}
