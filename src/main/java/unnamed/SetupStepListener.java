/*
 * Callback run when a setup step is complete.
 */
package unnamed;

public interface SetupStepListener {
  void onStepComplete();
}
