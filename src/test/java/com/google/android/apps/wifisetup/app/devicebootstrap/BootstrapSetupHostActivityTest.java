package com.google.android.apps.wifisetup.app.devicebootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppProcess;

/** Setting up smart-home devices through a hub device on the network. */
@RunWith(RobolectricTestRunner.class)
public class BootstrapSetupHostActivityTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  private static Intent intent(Application app) {
    return new Intent(app, BootstrapSetupHostActivity.class)
        .putStringArrayListExtra("mac-address-list", new ArrayList<>(Arrays.asList("aa:bb:cc:00:00:01")))
        .putExtra("radio-type", "WIFI")
        .putExtra("identify-mode", "BLINK")
        .putExtra("deviceType", "LIGHT");
  }

  @Test
  public void withoutHubOpensTroubleshootingAndLeaves() {
    Application app = RuntimeEnvironment.getApplication();
    BootstrapSetupHostActivity activity =
        Robolectric.buildActivity(BootstrapSetupHostActivity.class, intent(app)).setup().get();

    assertTrue(activity.isFinishing());
    Intent help = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, help.getAction());
    assertEquals("https://support.google.com/googlehome/?p=bulb_error_troubleshooting", help.getDataString());
  }
}
