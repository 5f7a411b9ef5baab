/*
 * Drives HelpDeviceCategoryPickerActivity under Robolectric: each test builds it with a
 * help-context extra, clicks the same raw-id view, drains the main looper and then checks what the
 * click produced. With the Play services version set high, the click must start a Google Help
 * intent that carries the context from the extra. With the version left at zero, nothing starts
 * and a dialog is showing instead.
 */
package com.google.android.apps.wifisetup.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.googlehelp.GoogleHelp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppProcess;
import unnamed.PlayServicesAvailability;

/** The help category picker opens Play services Help with its help context, or says it is missing. */
@RunWith(RobolectricTestRunner.class)
public class HelpDeviceCategoryPickerActivityTest {
  /**
   * AppProcess and PlayServicesAvailability hold static state that outlives a single test, so both
   * are reset here to keep one test's setup, such as the MAX_VALUE version, out of the next.
   */
  @After
  public void endProcess() {
    AppProcess.end();
    PlayServicesAvailability.installedVersion = 0;
  }

  /**
   * The extra "extra_helpContext" is "setup_help", the exact string the first test expects back
   * inside the GoogleHelp parcel.
   */
  private static HelpDeviceCategoryPickerActivity open() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpDeviceCategoryPickerActivity.class)
        .putExtra("extra_helpContext", "setup_help");
    return Robolectric.buildActivity(HelpDeviceCategoryPickerActivity.class, intent).setup().get();
  }

  @Test
  public void generalHelpOpensPlayServicesHelpWithItsContext() {
    PlayServicesAvailability.installedVersion = Integer.MAX_VALUE;
    HelpDeviceCategoryPickerActivity activity = open();
    activity.findViewById(2131362295).performClick();
    // Idling runs whatever the click posted to the main looper before the started-activity queue
    // is read.
    shadowOf(Looper.getMainLooper()).idle();

    Intent help = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.google.android.gms.googlehelp.HELP", help.getAction());
    assertEquals("com.google.android.gms", help.getPackage());
    assertEquals("setup_help", ((GoogleHelp) help.getParcelableExtra("EXTRA_GOOGLE_HELP")).context);
  }

  @Test
  public void withoutPlayServicesTheUserIsTold() {
    // No version is set, so installedVersion keeps the zero from the last reset.
    HelpDeviceCategoryPickerActivity activity = open();
    activity.findViewById(2131362295).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // A null next activity means the click started nothing.
    assertNull(shadowOf(activity).getNextStartedActivity());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
  }
}
