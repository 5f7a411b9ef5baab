/*
 * Checks that the app runs with its own Application class and that launching MainActivity only
 * hands over: it starts FirstLaunchWizardActivity with both skip extras false and finishes itself.
 */
package com.google.android.apps.wifisetup.app.newmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.apps.wifisetup.app.WifiSetupApp;
import com.google.android.apps.wifisetup.app.firstlaunch.FirstLaunchWizardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppProcess;

/** The start: the real Application, then the launcher hands over to the first-launch wizard. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * JUnit runs this after every test here, even a failed one, so each test starts with the app
   * process ended.
   */
  @After
  public void endProcess() {
    AppProcess.end();
  }


  @Test
  public void launcherStartsWizardAndFinishes() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof WifiSetupApp);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    // The shadow returns the intent the activity started; if none was started it is null and the
    // next line fails with a NullPointerException.
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(FirstLaunchWizardActivity.class.getName(), next.getComponent().getClassName());
    // The default is true, so this fails when the extra is missing: it proves the extra was put as
    // false.
    assertFalse(next.getBooleanExtra("firstLaunchSkipPastSignIn", true));
    assertFalse(next.getBooleanExtra("firstLaunchSkipPastScanning", true));
    assertTrue(activity.isFinishing());
  }
}
