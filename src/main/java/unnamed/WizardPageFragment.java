package unnamed;

import static java.util.Objects.requireNonNull;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

/**
 * Base class of the fragments displayed as wizard pages. <br>
 * <br>
 * A subclass may override {@link #attachHost(WizardHost)} or {@link #onHostDetached()} to be
 * notified when the page is attached to or detached from its {@link WizardHost}. {@link
 * #hasHost()} tells whether the page is currently attached. <br>
 * <br>
 * A subclass implements {@link #configureScreen(WizardScreenOptions)} to customize the options
 * that drive the presentation.
 */
public abstract class WizardPageFragment extends Fragment implements FlowFragmentCallbacks, IndexCallback {

  /** The wizard host for the page fragment */
  public WizardHost host;

  /**
   * -1 means the page has not been shown yet. attachHost sets it once, and saved state restores
   * it.
   */
  protected long screenShownStartTime = -1;

  private final WizardLifecycleOwner lifecycleHolder = new WizardLifecycleOwner();

  /**
   * The identifier of the page step this fragment belongs to.
   */
  public int wizardIdentifier = Integer.MIN_VALUE;

  @Override
  public void onDestroy() {
    // The page lifecycle reaches DESTROYED before the base teardown runs.
    lifecycleHolder.getRegistry().setCurrentState(Lifecycle.State.DESTROYED);
    super.onDestroy();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      screenShownStartTime = savedInstanceState.getLong("screenShownStartTime");
    }
    lifecycleHolder.getRegistry().setCurrentState(Lifecycle.State.CREATED);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The adapter finds this fragment's page by this identifier. Integer.MIN_VALUE means none.
    outState.putInt("state-wizardfragment-identifier", wizardIdentifier);
    outState.putLong("screenShownStartTime", screenShownStartTime);
  }

  @Override
  public final void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    if (savedInstanceState != null) {
      wizardIdentifier = savedInstanceState.getInt("state-wizardfragment-identifier", Integer.MIN_VALUE);
    }
  }

  @Override
  public final void setIndex(int index) {

  }

  @Override
  public final void clearIndex() {

  }

  @Override
  public int getIndex() {
     // Fixed at 2, and BaseWizardActivity.onBackPressed consumes back for pages returning 2.
     return 2;
  }

  /**
   * Called by the host to configure the wizard screen before the page is attached.
   *
   * @param screenOptions Configuration object for the current wizard screen.
   */
  public abstract void configureScreen(WizardScreenOptions screenOptions);

  /**
   * Called when the fragment is attached to the navigation host. Records when the screen was first
   * shown and moves the page lifecycle to started.
   *
   * @param host The hosting {@link WizardHost}.
   */
  public void attachHost(WizardHost host) {
    getClass().getSimpleName();
    this.host = host;

    // Only the first attach records the time, so re-attaching keeps the original start.
    // elapsedRealtime is unaffected by wall-clock changes.
    if (screenShownStartTime == -1) {
      screenShownStartTime = SystemClock.elapsedRealtime() /* Milliseconds */;
    }

    lifecycleHolder.getRegistry().setCurrentState(Lifecycle.State.STARTED);
  }

  /**
   * Called when the fragment is removed from the host. Moves the page lifecycle back to created
   * and clears the host.
   */
  public void onHostDetached() {
    // The lifecycle drops to CREATED before the host is cleared.
    lifecycleHolder.getRegistry().setCurrentState(Lifecycle.State.CREATED);
    getClass().getSimpleName();
    this.host = null;
  }

  @Override
  public void onPrimaryClicked() {
    WizardHost host = wizardHost();
    host.advanceFlow();
  }

  @Override
  public void onSecondaryClicked() {
    WizardHost host = wizardHost();
    // The back button also advances the flow unless a subclass overrides this.
    host.advanceFlow();
  }

  /**
   * Returns the host. If {@link #hasHost()} is false, this method will throw a {@link
   * NullPointerException}.
   */
  public final WizardHost wizardHost() {
    WizardHost host = this.host;
    FactoryProvider dialogFactory = FactoryProvider.dialogFactory;
    // Throws NullPointerException while detached.
    host = requireNonNull(host);
    return host;
  }

  /**
   * Returns whether the host has been set. WizardPageFragments are attached to the host between
   * {@link #attachHost(WizardHost)} and {@link #onHostDetached()}.
   *
   * @return <code>true</code> if the host has been set, otherwise {@code false}.
   */
  public final boolean hasHost() {
    return host != null;
  }
}
