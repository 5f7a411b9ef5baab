/*
 * Keeps a set of items in insertion order plus an initially empty MutableLiveData across
 * configuration changes.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SelectionViewModel extends ViewModel {
	public final java.util.Set items = new java.util.LinkedHashSet();
	public final MutableLiveData notifier = new MutableLiveData();
}
