package com.google.android.apps.wifisetup.app.widget.handoff;

import android.content.Intent;
import android.os.Bundle;

import java.util.Objects;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.InjectableActivity3;

/**
 * Activity that launches an intent and broadcasts its result locally.
 *
 * <p>Extras read from the launching intent:
 *
 * <ul>
 *   <li>{@code handoffIntentKey}: intent to launch.
 *   <li>{@code handoffDataKey}: bundle passed back as {@code handoffBundle} in the broadcasts.
 *   <li>{@code handoffReturnActionKey}: action of the broadcast carrying the result.
 *   <li>{@code handoffLaunchActionKey}: optional action of a broadcast sent at launch.
 * </ul>
 *
 * <p>The result broadcast carries the result intent as {@code resultHandoffResult} and the result
 * code as {@code resultHandoffResultCode}.
 */
public final class ResultBroadcastHandoffActivity extends InjectableActivity3 {

  @Override
  protected void onInitialResume() {
    Intent handoffIntent = getIntent().getParcelableExtra("handoffIntentKey");
    // A missing handoff intent throws before any broadcast is sent or activity started.
    Objects.requireNonNull(handoffIntent);

    String handOffActionKey = getIntent().getStringExtra("handoffLaunchActionKey");
    // The launch broadcast is optional and goes out before the handoff activity starts; its data
    // bundle may be null.
    if (handOffActionKey != null) {
      Intent launchedIntent = new Intent(handOffActionKey);
      launchedIntent.putExtra("handoffBundle", getIntent().getBundleExtra("handoffDataKey"));
      launchedIntent.putExtra("handoffIntent", handoffIntent);
      LocalBroadcastManager.getInstance(this).sendBroadcast(launchedIntent);
    }
    // Request code 0; the result is read later through resultData and resultCode.
    startActivityForResult(handoffIntent, 0);
  }

  @Override
  protected void onFinish() {
    Intent intent = getIntent();
    String handOffActionKey = intent.getStringExtra("handoffReturnActionKey");
    // At finish, both the return action and the data bundle are required, unlike at launch.
    Objects.requireNonNull(handOffActionKey);
    Bundle data = Objects.requireNonNull(intent.getBundleExtra("handoffDataKey"));
    Intent handoffResult = this.resultData;
    int handoffResultCode = this.resultCode;
    Intent returnIntent =
        new Intent(handOffActionKey)
            .putExtra("handoffBundle", data)
            .putExtra("resultHandoffResult", handoffResult)
            .putExtra("resultHandoffResultCode", handoffResultCode);
    LocalBroadcastManager.getInstance(this).sendBroadcast(returnIntent);
  }
}
