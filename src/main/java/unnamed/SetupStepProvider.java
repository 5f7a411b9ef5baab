/*
 * Lifecycle observer that also reports which SetupStep it performs.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface SetupStepProvider extends DefaultLifecycleObserver {
    SetupStep getStep();
}
