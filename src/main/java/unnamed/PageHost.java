/*
 * Calls a page makes on its hosting activity: button texts and visibility, title, progress,
 * results, and read access to the device, page info and log session.
 */
package unnamed;

import android.content.Intent;

/**
 * Interface between {@link AbstractPageFragment} and the activity hosting it.
 */
public interface PageHost {
    void finishFlow();

    /** Closes the subflow with this result code. */
    void finishWithResult(int resultCode);

    void setResult2(int resultCode, Intent intent);

    void clearStatus();

    void showStatus();

    void setNavigationState(Visibility visibility);

    void setTitle(CharSequence charSequence);

    void setSubtitle(CharSequence charSequence, boolean enabled);

    void setHeaderStyle(SetupStepListener setupStepListener);

    void setPrimaryButtonText(CharSequence charSequence);

    void setPrimaryButton(CharSequence text, boolean enabled);

    void setSecondaryButton(CharSequence text);

    void setSecondaryButtonVisibility(Visibility visibility);

    void setSecondaryButtonText(CharSequence charSequence);

    void setHelpText(CharSequence charSequence);

    void hideProgress();

    void showProgress();

    /**
     * Takes View visibility constants such as View.INVISIBLE or View.GONE, unlike the
     * Visibility-typed setters.
     */
    void setBottomBarVisibility(int visibility);

    /**
     * Pages call this after changing their own state and before redrawing.
     */
    void onPageUpdated();

    SetupExtension getLogSession();

    DeviceInfo getDeviceInfo();

    String getFlowName();

    DeviceSetupFragment2 getPageInfo();

    String getDeviceName();
}
