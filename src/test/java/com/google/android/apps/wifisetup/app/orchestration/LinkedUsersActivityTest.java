/*
 * Writes an orchestration's users as JSON into the "orchestrations" preferences, keyed by
 * orchestration id, then opens LinkedUsersActivity with that id in the "orchestrationId" extra.
 * The first test checks each user becomes a row showing name and email under the "Linked accounts"
 * title. The second opens an id with no stored entry and expects the screen to finish at once.
 */
package com.google.android.apps.wifisetup.app.orchestration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.wifisetup.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppProcess;

/** The linked-users screen for an orchestration the app keeps, and for one it does not know. */
@RunWith(RobolectricTestRunner.class)
public class LinkedUsersActivityTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  /**
   * Both tests open the screen the same way and differ only in the id they pass.
   */
  private static Intent open(String orchestrationId) {
    return new Intent(RuntimeEnvironment.getApplication(), LinkedUsersActivity.class)
        .putExtra("orchestrationId", orchestrationId);
  }

  @Test
  public void showsTheUsersLinkedToTheOrchestration() {
    // commit() writes synchronously, so the entry is stored before the activity reads it on
    // creation.
    RuntimeEnvironment.getApplication().getSharedPreferences("orchestrations", Context.MODE_PRIVATE).edit()
        .putString("home-7", "{\"users\":[{\"name\":\"Ada\",\"email\":\"ada@example.com\"},"
            + "{\"name\":\"Grace\",\"email\":\"grace@example.com\"}]}")
        .commit();
    LinkedUsersActivity activity = Robolectric.buildActivity(LinkedUsersActivity.class, open("home-7")).setup().get();

    // The view with this id is a container, and the list is its first child.
    RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.linked_users_list)).getChildAt(0);
    // A RecyclerView adds no row views until it is measured and laid out; 480 by 800 leaves room
    // for both rows.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    // Two users in the stored JSON give two rows.
    assertEquals(2, list.getChildCount());
    // Each row shows the name in text1 and the email in text2.
    assertEquals("Ada", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    assertEquals("grace@example.com", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
    assertEquals("Linked accounts", activity.getTitle().toString());
  }

  @Test
  public void unknownOrchestrationFinishes() {
    // No entry is written for "gone" in this test.
    LinkedUsersActivity activity = Robolectric.buildActivity(LinkedUsersActivity.class, open("gone")).setup().get();
    assertTrue(activity.isFinishing());
  }
}
