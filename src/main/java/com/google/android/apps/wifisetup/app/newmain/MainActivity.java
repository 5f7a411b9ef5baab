/*
 * Acts as a pass-through launcher. On creation it sets the layout, tries to update the security
 * provider and logs one launch event. It then starts FirstLaunchWizardActivity and finishes
 * itself. eventLogger and launchState must be set before onCreate runs, since it dereferences
 * both.
 */
package com.google.android.apps.wifisetup.app.newmain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.wifisetup.app.firstlaunch.FirstLaunchWizardActivity;

import unnamed.AnimationEndCallback;
import unnamed.InjectableActivity;
import unnamed.LogBuilder;
import unnamed.LogCodes;
import unnamed.LogEvent;
import unnamed.Logger2;
import unnamed.ProtoBuilder;
import unnamed.ScriptEnvironment;
import unnamed.SecurityProviderInstaller;

public final class MainActivity
    extends InjectableActivity {
    
    private static final Logger2 logger =
        Logger2.create();

    public ScriptEnvironment eventLogger;
    public AnimationEndCallback launchState;

    public MainActivity() {}

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558560);
        try {
            // Any exception here is only logged at warning level with the exception as its cause;
            // onCreate continues, so the wizard still launches.
            SecurityProviderInstaller.install(this.getApplicationContext());
        } catch (Exception e) {
            ((LogBuilder) ((LogBuilder) logger.atWarning())
                .withCause(e))
                .withSite(LogCodes.site(
                    297))
                .log("Failed to update the security provider through Google Play Services");
        }
        ScriptEnvironment clearcutLogger =
            eventLogger;
        if (clearcutLogger == null) {
            clearcutLogger = null;
        }
        // Each field is written after copyOnWrite together with its own bit: bitField0 bit 4 goes
        // with eventType 597, and bit 0x10 goes with value 101. build() then yields the finished
        // event.
        ProtoBuilder builder =
            LogEvent.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        LogEvent event =
            (LogEvent) builder.instance;
        event.bitField0 |= 4;
        event.eventType = 597;
        builder.copyOnWrite();
        LogEvent updatedEvent =
            (LogEvent) builder.instance;
        updatedEvent.bitField0 |=
            0x10;
        updatedEvent.value = 101L;
        clearcutLogger.logProto((LogEvent) builder.build());
        AnimationEndCallback state =
            launchState;
        // The intent's target is resolved against launchState.context, and both skip extras are
        // passed explicitly as false.
        startActivity(new Intent()
            .setClass((Context) (state != null ? state : null).context,
                FirstLaunchWizardActivity.class)
            .putExtra("firstLaunchSkipPastSignIn", false)
            .putExtra("firstLaunchSkipPastScanning", false));
        // finish() removes this activity, so going back from the wizard does not return here.
        finish();
    }
}
