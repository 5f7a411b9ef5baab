package com.google.android.apps.wifisetup.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.wifisetup.R;
import com.google.android.apps.wifisetup.app.firstlaunch.FirstLaunchWizardActivity;
import com.google.android.gms.feedback.FeedbackOptions;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppProcess;
import unnamed.BundleFeedbackOptions;
import unnamed.FeedbackSupport;
import unnamed.PlayServicesAvailability;

/** Feedback as the wizard's menu opens it, sent through Play services' feedback stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
  @After
  public void endProcess() {
    AppProcess.end();
    PlayServicesAvailability.installedVersion = 0;
    FeedbackSupport.sentReports.clear();
  }

  @Before
  public void startProcess() throws Exception {
    // The server stand-in answers the config request with an error, which the app logs: so its log
    // file exists and goes with the report as its attachment.
    AppProcess.begin().failing = true;
  }

  @Test
  public void reportWithCategoryAndScreenshotReachesPlayServices() throws Exception {
    PlayServicesAvailability.installedVersion = Integer.MAX_VALUE;
    Application app = RuntimeEnvironment.getApplication();
    FirstLaunchWizardActivity wizard = Robolectric.buildActivity(FirstLaunchWizardActivity.class,
        new Intent(app, FirstLaunchWizardActivity.class)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(wizard).clickMenuItem(R.id.wifisetup_feedback_menu_item);
    Intent feedback = shadowOf(wizard).getNextStartedActivity();
    FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, feedback).setup().get();

    RecyclerView list = activity.findViewById(2131362228);
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    // Row 0 is the header; row 2 is the second category, the app itself.
    list.getChildAt(2).findViewById(R.id.text_view).performClick();
    for (int i = 0; i < 200 && FeedbackSupport.sentReports.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    assertEquals(1, FeedbackSupport.sentReports.size());
    FeedbackOptions report = FeedbackSupport.sentReports.get(0);
    assertNotNull(report.screenshot);
    List<Pair<String, String>> data = ((FeedbackSupport) report.asyncData).toPairs();
    assertTrue(data.contains(Pair.create("Category", "device-utility-application")));
    assertTrue(data.contains(Pair.create("work-profile", "false")));
    // The app log, written while the wizard ran, goes with the report.
    assertEquals(1, ((BundleFeedbackOptions) report.asyncData).getAttachments().size());
  }
}
