package unnamed;

import android.database.DataSetObserver;

/**
 * Watches the wizard's pages while the activity is started. When the pages change, the pager
 * makes the new page fragments on its next update; the activity is asked to select the shown page
 * once that update has finished.
 */
final class WizardPagerObserver extends DataSetObserver {
    private final BaseWizardActivity activity;

    WizardPagerObserver(BaseWizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        activity.pagerAdapter.callback = activity;
    }
}
