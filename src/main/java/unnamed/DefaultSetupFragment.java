/*
 * A ViewModel subclass with no state or behaviour of its own.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class DefaultSetupFragment extends ViewModel {
}
