/*
 * Checks TearDownConnectionsObserver against a real one-thread scheduler. onStop must queue
 * exactly one task due in about two minutes, even when called twice, and onStart must cancel that
 * task.
 */
package com.google.android.apps.wifisetup.app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.Singletons;

/** The app's connections are torn down two minutes after it leaves the front, unless it returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TearDownConnectionsObserverTest {

  @Test
  public void stopSchedulesTearDownInTwoMinutesAndStartCancelsIt() {
    ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    // Cancelled tasks leave the queue at once instead of waiting there until their delay runs out.
    scheduler.setRemoveOnCancelPolicy(true);
    TearDownConnectionsObserver observer =
        new TearDownConnectionsObserver(Singletons.lazy(() -> null), scheduler);

    observer.onStop(null);
    // The second stop must not add a task, so the queue still holds one.
    observer.onStop(null);
    assertEquals(1, scheduler.getQueue().size());
    ScheduledFuture<?> pending = (ScheduledFuture<?>) scheduler.getQueue().peek();
    long delay = pending.getDelay(TimeUnit.SECONDS);
    // getDelay truncates to whole seconds, so a task scheduled moments earlier reads 119 or 120;
    // the bound of 110 leaves slack for a slow run.
    assertTrue(delay > 110 && delay <= 120);

    observer.onStart(null);
    assertTrue(pending.isCancelled());
    // Stops the executor thread so it does not outlive the test.
    scheduler.shutdownNow();
  }
}
