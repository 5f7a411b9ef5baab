/*
 * Four task states; SetupStatusViewModel starts its live data at NOT_STARTED.
 */
package unnamed;

public enum TaskState {
    NOT_STARTED,
    IN_PROGRESS,
    FAILED,
    SUCCEEDED
}
