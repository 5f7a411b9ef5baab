/*
 * Builds the wizard on its welcome page, clicks three menu items through its shadow and checks the
 * activity each click starts. getNextStartedActivity removes the intent it returns, so each call
 * reads the one started by the click just before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.apps.wifisetup.R;
import com.google.android.apps.wifisetup.app.feedback.FeedbackActivity;
import com.google.android.apps.wifisetup.app.firstlaunch.FirstLaunchWizardActivity;
import com.google.android.libraries.social.licenses.LicenseMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu of the wizard's first page: legal pages in the browser, licences in-app, share as feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuFragmentTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  @Before
  public void startProcess() throws Exception {
    // Points the app at a loopback server before the wizard is built.
    AppProcess.begin();
  }

  @Test
  public void menuItemsOpenTheirPages() {
    Application app = RuntimeEnvironment.getApplication();
    FirstLaunchWizardActivity wizard = Robolectric.buildActivity(FirstLaunchWizardActivity.class,
        new Intent(app, FirstLaunchWizardActivity.class)).setup().get();
    // Runs pending main-looper work so the first page is set before it is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(WizardStep.WELCOME, wizard.getCurrentPage());

    shadowOf(wizard).clickMenuItem(R.id.SETTINGS_MENU_PRIVACY_POLICY);
    Intent privacy = shadowOf(wizard).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, privacy.getAction());
    // The page's address is whatever DrawableUtil.getMessageText gives for this activity.
    assertEquals(DrawableUtil.getMessageText(wizard), privacy.getDataString());

    shadowOf(wizard).clickMenuItem(R.id.SETTINGS_MENU_OPEN_SOURCE_LICENSES);
    // Licences open in an activity of the app, not the browser.
    assertEquals(LicenseMenuActivity.class.getName(),
        shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());

    shadowOf(wizard).clickMenuItem(R.id.SETTINGS_MENU_SHARE);
    Intent share = shadowOf(wizard).getNextStartedActivity();
    assertEquals(FeedbackActivity.class.getName(), share.getComponent().getClassName());
    // Only the presence of the data bundle is checked, not its contents.
    assertTrue(share.hasExtra("dataBundle"));
  }
}
