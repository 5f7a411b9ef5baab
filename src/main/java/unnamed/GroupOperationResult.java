/*
 * Outcome sent with a group operation broadcast: full, partial or failed.
 */
package unnamed;

public enum GroupOperationResult {
  SUCCESS,
  PARTIAL_SUCCESS,
  FAILURE
}
