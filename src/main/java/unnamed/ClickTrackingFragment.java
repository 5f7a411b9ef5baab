/*
 * Wizard page that records which footer button was pressed last (0 for none, 1 for primary, 2 for
 * secondary) and keeps that value across instance-state saves under one bundle key. It also copies
 * two fields of its HomeTemplate view into the screen options.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public class ClickTrackingFragment extends WizardPageFragment
{
    /**
     * Reset to 0 by attachHost and overwritten by the click handlers. onCreate restores it from a
     * saved bundle.
     */
    public int lastClick;

    @Override
    public void configureScreen(final WizardScreenOptions wizardScreenOptions) {
        final View view = this.getView();
        TitledCheckBoxLayout titledCheckBoxLayout;
        // Any other view, including a null view before one is created, leaves the options
        // unchanged.
        if (view instanceof HomeTemplate) {
            titledCheckBoxLayout = (HomeTemplate) view;
        }
        else {
            titledCheckBoxLayout = null;
        }
        if (titledCheckBoxLayout != null) {
            wizardScreenOptions.subtitle = titledCheckBoxLayout.label;
            wizardScreenOptions.description = titledCheckBoxLayout.helpUrl;
        }
    }

    @Override
    public int getIndex() {
        // Tells the host the page is finished before it reports index 1.
        this.wizardHost().onPageFinished();
        return 1;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle means a fresh creation, so the field keeps its current value.
        if (bundle != null) {
            this.lastClick = bundle.getInt("KEY_LAST_CLICK");
        }
    }

    @Override
    public void onPrimaryClicked() {
        this.lastClick = 1;
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("KEY_LAST_CLICK", this.lastClick);
    }

    @Override
    public void onSecondaryClicked() {
        this.lastClick = 2;
    }

    @Override
    public void attachHost(final WizardHost host) {
        super.attachHost(host);
        this.lastClick = 0;
    }
}
