/*
 * Adds a headless fragment that puts a feedback item in the options menu. When the item is tapped,
 * it asks a help launcher to start the feedback screen with this fragment as the feedback host.
 * The fragment also turns the Up button into a Back press.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.apps.wifisetup.R;

import java.util.ArrayList;

public final class FeedbackMenuFragment extends ComponentFragmentB implements HelpRequest {
    public Factory feedbackLauncherProvider;

    public static void addTo(FragmentManager activity) {
        // The tag lookup lets a later call find the fragment already added, so a fragment is added
        // only when none carries the "feedbackOptionsMenu" tag.
        FeedbackMenuFragment feedbackMenuFragment = (FeedbackMenuFragment) activity.findFragmentByTag("feedbackOptionsMenu");

        if (feedbackMenuFragment == null) {
            feedbackMenuFragment = new FeedbackMenuFragment();
            FragmentTransaction beginTransaction = activity.beginTransaction();
            beginTransaction.add(feedbackMenuFragment, "feedbackOptionsMenu");
            beginTransaction.commit();
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.feedback_menu, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        // Up navigation goes to the activity's back handling. Items other than Up and the feedback
        // item return false, so other handlers can take them.
        if (menuItemId == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        } else if (menuItemId != R.id.wifisetup_feedback_menu_item) {
            return false;
        } else {
            ((HelpLauncherFactory) this.feedbackLauncherProvider).get().showError(ClassifierHolder.create(this));
            return true;
        }
    }

    @Override
    public final ArrayList getAttachments() {
        return ActivityUtil.emptyAttachments();
    }

    @Override
    public final String getTitle2() {
        return ActivityUtil.resolveTitle(this);
    }

    @Override
    public final HelpTopic getTopic() {
        // Always the default_android topic. HelpLauncher passes its key as the help topic when it
        // launches help from this request.
        return HelpTopic.defaultAndroid;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu is enabled only after the superclass has created the fragment.
        setHasOptionsMenu(true);
    }
}
