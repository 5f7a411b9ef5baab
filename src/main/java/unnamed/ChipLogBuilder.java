package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Builder of one logged event (a SetupEvent): the generic create(eventType), and the page events
 * a setup page logs when it is shown (start) and left (end). Filled in by the setters, it is sent
 * to the event logger (log/logTo/setEventLogger/sendTo). It also holds
 * the logging backend the application installs.
 */
public final class ChipLogBuilder {
    /** Event types of a page being shown and being left. */
    static final int EVENT_PAGE_START = 1;
    static final int EVENT_PAGE_END = 2;

    public Object setupEvent;
    public Object event;
    public Object backend;
    private boolean production;
    private ChipPage page;

    public ChipLogBuilder() {
    }

    private ChipLogBuilder(SetupEvent setupEvent) {
        this.setupEvent = setupEvent;
        this.event = setupEvent;
    }

    private SetupEvent current() {
        if (event == null) {
            event = setupEvent;
        }
        return (SetupEvent) event;
    }

    public static ChipLogBuilder create(int eventType) {
        return new ChipLogBuilder(new SetupEvent(eventType));
    }

    private static ChipLogBuilder forPage(int eventType, SetupExtension session) {
        ChipLogBuilder builder = create(eventType);
        builder.current().setupExtension = session;
        return builder;
    }

    public static ChipLogBuilder startEvent(SetupExtension session) {
        return forPage(EVENT_PAGE_START, session);
    }

    public static ChipLogBuilder endEvent(SetupExtension session) {
        return forPage(EVENT_PAGE_END, session);
    }

    public static ChipLogBuilder forStart(SetupExtension session) {
        return forPage(EVENT_PAGE_START, session);
    }

    public static ChipLogBuilder forFinish(SetupExtension session) {
        return forPage(EVENT_PAGE_END, session);
    }

    /** The page the event is about; its number is the event's value. */
    public final ChipLogBuilder setPage(ChipPage page) {
        this.page = page;
        if (page != null) {
            current().setValue(page.number);
        }
        return this;
    }

    public final ChipLogBuilder setValue(int value) {
        current().setValue(value);
        return this;
    }

    public final ChipLogBuilder setType(int type) {
        current().userActionType = type;
        return this;
    }

    public final ChipLogBuilder setResult(int result) {
        current().setCount(result);
        return this;
    }

    public final ChipLogBuilder setStatus(int status) {
        current().requestStatus = status;
        return this;
    }

    public final ChipLogBuilder setMode(int mode) {
        current().flowType = mode;
        return this;
    }

    /** The setup flavor; logged as the event's flow type when no mode was given. */
    public final ChipLogBuilder setFlavor(int flavor) {
        SetupEvent setupEvent = current();
        if (setupEvent.flowType == 0) {
            setupEvent.flowType = flavor;
        }
        return this;
    }

    /** Whether the setup is a production (not test) one; the event has no field for it. */
    public final ChipLogBuilder setProduction(boolean production) {
        this.production = production;
        return this;
    }

    public final ChipLogBuilder setSection(int section) {
        current().setCount(section);
        return this;
    }

    /** Stamps the event's duration from its start up to now. */
    public final ChipLogBuilder prepare() {
        SetupEvent setupEvent = current();
        setupEvent.setDuration(setupEvent.clock.now() - setupEvent.timestamp);
        return this;
    }

    public final void log(ScriptEnvironment eventLogger) {
        eventLogger.logTimedEvent(current());
    }

    public final void logTo(ScriptEnvironment eventLogger) {
        log(eventLogger);
    }

    public final void setEventLogger(ScriptEnvironment eventLogger) {
        log(eventLogger);
    }

    /** Logs the event to the app's event logger (the setup logger's sink). */
    public final void sendTo(ScriptEnvironment eventLogger) {
        log(eventLogger);
    }

    /** The version code of the app installed under the context's package, -1 when unknown. */
    public final int versionOf(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
