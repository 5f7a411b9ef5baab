/*
 * Checks the hand-off screen end to end with a local broadcast receiver listening for the two
 * action names the test passes in. On creation the screen starts the intent given under
 * handoffIntentKey for a result and broadcasts the launch action carrying that intent. When the
 * result comes back, it broadcasts the return action with the result code, the result intent and
 * the bundle given under handoffDataKey, then finishes. The lifecycle calls around the result
 * follow the order Android uses when a started activity returns.
 */
package com.google.android.apps.wifisetup.app.widget.handoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppProcess;

/** The hand-off starts its intent for a result and broadcasts that result locally. */
@RunWith(RobolectricTestRunner.class)
public class ResultBroadcastHandoffActivityTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  @Test
  public void broadcastsTheResultItGot() {
    Context app = RuntimeEnvironment.getApplication();
    // The receiver appends in broadcast order, so index 0 is the launch and index 1 the return.
    List<Intent> heard = new ArrayList<>();
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        heard.add(intent);
      }
    };
    // The actions are whatever the caller names in the extras; the filter must list both, or one
    // broadcast is never heard.
    IntentFilter filter = new IntentFilter("handoff.launched");
    filter.addAction("handoff.returned");
    LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);

    Intent pick = new Intent(Intent.ACTION_PICK);
    Bundle data = new Bundle();
    data.putString("device", "Living Room TV");
    Intent intent = new Intent(app, ResultBroadcastHandoffActivity.class)
        .putExtra("handoffIntentKey", pick)
        .putExtra("handoffLaunchActionKey", "handoff.launched")
        .putExtra("handoffReturnActionKey", "handoff.returned")
        .putExtra("handoffDataKey", data);
    ActivityController<ResultBroadcastHandoffActivity> controller =
        Robolectric.buildActivity(ResultBroadcastHandoffActivity.class, intent).setup();
    ResultBroadcastHandoffActivity activity = controller.get();

    Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, started.getAction());
    // The launch broadcast has already arrived right after setup, before any result.
    assertEquals(1, heard.size());
    assertEquals(Intent.ACTION_PICK, ((Intent) heard.get(0).getParcelableExtra("handoffIntent")).getAction());

    // The picker returns: the activity is paused while it shows, then gets its result and resumes.
    controller.pause().stop();
    Intent picked = new Intent().putExtra("choice", 2);
    shadowOf(activity).receiveResult(started, Activity.RESULT_OK, picked);
    // receiveResult sits between stop and restart because a result is delivered before the
    // activity resumes.
    controller.restart().start().resume();
    // LocalBroadcastManager delivers sendBroadcast through the main looper, so the looper is run
    // before the count is checked.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(2, heard.size());
    Intent returned = heard.get(1);
    assertEquals("handoff.returned", returned.getAction());
    assertEquals(Activity.RESULT_OK, returned.getIntExtra("resultHandoffResultCode", 0));
    // The picked intent comes back whole: choice 2 is read from inside the resultHandoffResult
    // extra.
    assertEquals(2, ((Intent) returned.getParcelableExtra("resultHandoffResult")).getIntExtra("choice", 0));
    assertEquals("Living Room TV", returned.getBundleExtra("handoffBundle").getString("device"));
    assertTrue(activity.isFinishing());
  }
}
