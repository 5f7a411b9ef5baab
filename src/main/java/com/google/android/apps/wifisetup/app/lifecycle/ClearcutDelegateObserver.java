/*
 * Sends lifecycle and device-setting events to an event logger. Creation, each start and each stop
 * log fixed stored event codes. Each start also records whether the dark theme is on and whether
 * notifications are enabled. For each setting, the event factory creates an event, the event gets
 * the value 1 or 0, and it is passed to logTimedEvent. The notification event also has its
 * metadata category set before logging. Only the logger argument is null-checked in the
 * constructor.
 */
package com.google.android.apps.wifisetup.app.lifecycle;

import android.app.NotificationManager;
import android.content.Context;

import unnamed.BootstrapEventLogger;
import androidx.lifecycle.LifecycleOwner;
import unnamed.NotificationChecks;
import unnamed.ProtoBuilder;
import unnamed.SetupMetadata;
import unnamed.ActivityUtils;
import unnamed.ScriptEnvironment;
import unnamed.SetupEvent;
import unnamed.SetupStep;
import unnamed.SetupStepProvider;

public final class ClearcutDelegateObserver
    implements SetupStepProvider {

    private final ScriptEnvironment clearcutLogger;
    private final BootstrapEventLogger eventFactory;
    private final Context context;

    public ClearcutDelegateObserver(
            ScriptEnvironment clearcutLogger,
            BootstrapEventLogger eventFactory,
            Context context,
            byte[] unused,
            byte[] unused2,
            byte[] unused3) {
        clearcutLogger.getClass();
        this.clearcutLogger = clearcutLogger;
        this.eventFactory = eventFactory;
        this.context = context;
    }

    @Override
    public SetupStep getStep() {
        return SetupStep.LAST;
    }

    @Override public void onCreate(LifecycleOwner owner) {
        clearcutLogger.logStoredEvent(878);
    }

    @Override public void onResume(LifecycleOwner owner) {}

    @Override public void onPause(LifecycleOwner owner) {}

    /**
     * This runs on every start, so both setting events are sent again each time the owner starts
     * after a stop, not only once per process.
     */
    @Override public void onStart(LifecycleOwner owner) {
        clearcutLogger.logStoredEvent(109);
        boolean darkThemeOn =
            ActivityUtils.isDarkThemeOn(context);
        ScriptEnvironment darkThemeLogger = clearcutLogger;
        SetupEvent darkThemeEvent = eventFactory.createEvent(972);
        // The boolean becomes a number: true logs 1, false logs 0.
        darkThemeEvent.setValue(
            darkThemeOn ? 1 : 0);
        darkThemeLogger.logTimedEvent(darkThemeEvent);
        Context appContext = context;
        int defaultImportance = NotificationChecks.defaultImportance;
        // The check gets both the context and the system notification manager looked up from that
        // same context.
        boolean notificationsEnabled =
            NotificationChecks.areNotificationsEnabled(appContext, (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE));
        ScriptEnvironment notificationLogger = clearcutLogger;
        SetupEvent notificationEvent = eventFactory.createEvent(974);
        notificationEvent.setValue(
            notificationsEnabled ? 1 : 0);
        ProtoBuilder eventBuilder =
            notificationEvent.getEventBuilder();
        // copyOnWrite is called before the builder's instance is cast and its fields are written
        // directly, the same order MainActivity follows for its launch event.
        eventBuilder.copyOnWrite();
        SetupMetadata message =
            (SetupMetadata) eventBuilder.instance;
        SetupMetadata defaultInstance =
            SetupMetadata.DEFAULT_INSTANCE;
        // The category and the low bit of bitField0 are set together, just as MainActivity sets
        // each LogEvent field alongside its own bit.
        message.category = 10;
        message.bitField0 |= 1;
        // This is logged only after the metadata edit, so the notification event carries category
        // 10 while the dark-theme event carries none.
        notificationLogger.logTimedEvent(notificationEvent);
    }

    @Override public void onStop(LifecycleOwner owner) {
        clearcutLogger.logStoredEvent(110);
    }

    @Override public void onDestroy(LifecycleOwner owner) {}
}
