/*
 * The four states of a setup attempt, from not started to finished.
 */
package unnamed;

public enum SetupStatus {
    NOT_STARTED,
    IN_PROGRESS,
    SUCCEEDED,
    FAILED
}
