/*
 * Shows the users linked to one orchestration, whose id comes from an intent extra. onCreate
 * checks that id against the controller and finishes early when it is unknown. Otherwise it
 * refreshes the controller and attaches the list fragment only when no fragment with its tag
 * exists, so a recreated activity keeps the restored one. onResume finds or adds an unlink
 * fragment that has no view and stores it in a field that onDialogResult reads, so dialog results
 * rely on onResume having run.
 */
package com.google.android.apps.wifisetup.app.orchestration;

import static java.util.Objects.requireNonNull;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;

import com.google.android.apps.wifisetup.R;

import unnamed.LinkedUsersFragment;
import java.util.logging.Level;

import unnamed.Log2;
import unnamed.OnDialogResultListener;
import unnamed.OrchestrationController;
import unnamed.SetupBaseActivity;
import unnamed.UnlinkUsersFragment;

/** An activity that displays the users linked to an orchestration. */
public final class LinkedUsersActivity extends SetupBaseActivity implements OnDialogResultListener {

  /**
   * Must be non-null before onCreate, which both queries and refreshes it.
   */
  public OrchestrationController orchestrationController;

  private String orchestrationId;
  public UnlinkUsersFragment unlinkUsersFragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.linked_users_activity);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setToolbar(toolbar);
    getActionBarHelper().setDisplayHomeAsUpEnabled(true);
    setTitle(R.string.linked_users_activity_title);

    orchestrationId = getIntent().getStringExtra(ORCHESTRATION_ID);
    // A missing extra throws NullPointerException here, before the controller is consulted.
    requireNonNull(orchestrationId);

    // Nothing to show for an unknown orchestration.
    if (orchestrationController.getOrchestration(orchestrationId) == null) {
      finish();
      return;
    }

    // Reached only once the id is known to the controller.
    orchestrationController.refresh();

    // Looking up by tag first stops a fragment restored after recreation from being replaced by a
    // second copy.
    LinkedUsersFragment linkedUsersFragment =
        (LinkedUsersFragment) getSupportFragmentManager().findFragmentByTag(USERS_FRAGMENT_TAG);
    if (linkedUsersFragment == null) {
      linkedUsersFragment = new LinkedUsersFragment();
      // Capacity 2 matches the two arguments put below, and the fragment is told it was not opened
      // from cloud settings.
      Bundle args = new Bundle(2);
      args.putString(ORCHESTRATION_ID, orchestrationId);
      args.putBoolean("initiatedFromCloudSettings", /* initiatedFromCloudSettings= */ false);
      linkedUsersFragment.setArguments(args);
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.linked_users_list, linkedUsersFragment, USERS_FRAGMENT_TAG)
          .commit();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Added by tag with no container, so later resumes find this same instance instead of adding
    // another.
    UnlinkUsersFragment unlinkUsersFragment =
        (UnlinkUsersFragment)
            getSupportFragmentManager().findFragmentByTag("unlinkUsersFragment");
    if (unlinkUsersFragment == null) {
      unlinkUsersFragment = new UnlinkUsersFragment();
      getSupportFragmentManager()
          .beginTransaction()
          .add(unlinkUsersFragment, "unlinkUsersFragment")
          .commit();
    }

    // Replaced on every resume, so it always points at the fragment currently in the manager.
    this.unlinkUsersFragment = unlinkUsersFragment;
  }

  @Override
  public void onDialogResult(int dialogId, Bundle args) {
    // Only dialog id 3 is handled, and any other id has no effect.
    switch (dialogId) {
      case 3:
        // The flag rejects a second unlink request while one is running; a repeat is only logged
        // at SEVERE.
        if (!unlinkUsersFragment.unlinkInProgress) {
          unlinkUsersFragment.unlinkInProgress = true;
          throw null;
        }
        Log2.log(
            Level.SEVERE,
            "Unlinking process already in progress, ignoring!",
            '\u0159',
            UnlinkUsersFragment.logger);
        break;
    }
  }

  private static final String ORCHESTRATION_ID = "orchestrationId";
  private static final String USERS_FRAGMENT_TAG = "usersFragmentTag";
}
