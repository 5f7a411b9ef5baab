/*
 * Holds the state of one device setup session as a Parcelable and turns that state into setup
 * events for logging. The int-keyed values map is the shared store: key 0 holds the host name, key
 * 3 marks a session id, and keys 1, 8 and 10 drive extra events. requestWithCallback and
 * fetchDetails pass values to a BrightnessControl together with a callback, while sendFeatureFlags
 * and sendPlayRequest log events through a ScriptEnvironment. Most event codes come in pairs, one
 * for a host session and one otherwise, chosen by the isHost flag fixed at construction.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.Objects;

public final class DeviceSession implements Parcelable {
    /**
     * Fixed for the session's life; it chooses between host and non-host event codes and travels
     * through the parcel.
     */
    private final boolean isHost;
    /**
     * The parcel constructor requires this map to be non-null when a session is read back.
     */
    public SparseArray values = new SparseArray<>();

    public SetupExtension device;
    public String name;

    public boolean connected;
    public boolean ready;
    public boolean finished;
    /** Set when the device is reached directly on its network, so no scan for it is needed. */
    public boolean directConnect;
    private boolean paused;

    public String hostAddress;
    public String ssid;

    public TriState protocol = TriState.UNKNOWN;
    private String passphrase;
    private String username;
    private String token;
    private TriState lastProtocol = TriState.UNKNOWN;

    private AuditData config;
    /** The language tag (e.g. "en-US") the device is set up in. */
    public String localeTag;
    public String label;

    public static final Parcelable.Creator CREATOR = new ParcelCreators(10);

    public DeviceSession(boolean isHost) {
        this.isHost = isHost;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * True only when the control still has pending changes and the device is not yet verified;
     * DelayedCallback and createRequest both use it.
     */
    public static boolean shouldWait(DeviceInfo info, BrightnessControl control) {
        return control.hasPendingChanges() && !info.isVerified();
    }

    public final String getHostName() {
        return (String) this.values.get(0);
    }

    public final void putValue(int key, Object value) {
        this.values.put(key, value);
    }

    /**
     * Checks only key 3, and returns false when the map itself is null.
     */
    public final boolean hasSessionId() {
        SparseArray values = this.values;
        return values != null && values.get(3) != null;
    }

    /**
     * Returns event 25 for a host or 47 otherwise, tagged with the device, or null when there is
     * nothing to wait for.
     */
    public final SetupEvent createRequest(BootstrapEventLogger logger, DeviceInfo config, BrightnessControl control) {
        if (shouldWait(config, control)) {
            SetupEvent r = logger.createEvent(this.isHost ? 25 : 47);
            r.setupExtension = this.device;
            return r;
        }
        return null;
    }

    /**
     * Logs the optional pre-event with isFixed as its value, then one event per recognised key,
     * then a summary event whose value says whether key 0 is present. Example: a host session
     * holding keys 0 and 3 with isFixed 1 logs the pre-event, event 28, event 26 with value 1, and
     * finally event 148.
     */
    public final void sendFeatureFlags(ScriptEnvironment pluginManager, BootstrapEventLogger eventBuilder, SetupEvent preEvent, int isFixed) {
        if (preEvent != null) {
            preEvent.setValue(isFixed);
            pluginManager.logTimedEvent(preEvent);
        }

        SparseArray values = this.values;
        // With no map, only a host session logs anything: a summary event 26 with value 0.
        if (values == null) {
            if (this.isHost) {

                SetupEvent r = eventBuilder.createEvent(26);
                r.setValue(0);
                r.setupExtension = this.device;
                pluginManager.logTimedEvent(r);
            }

        } else {
            boolean handled = false;

            for (int i = 0; i < values.size(); i++) {
                int key = values.keyAt(i);
                // Keys other than 0, 1, 3, 8 and 10 are ignored.
                switch (key) {
                    case 0:
                        handled = true;
                        break;
                    case 1: {

                        SetupEvent r = eventBuilder.createEvent(this.isHost ? 27 : 39);
                        r.setupExtension = this.device;
                        pluginManager.logTimedEvent(r);
                        break;
                    }
                    case 3: {

                        SetupEvent r = eventBuilder.createEvent(this.isHost ? 28 : 40);
                        r.setupExtension = this.device;
                        pluginManager.logTimedEvent(r);
                        break;
                    }
                    // Only non-host sessions log key 8, and the stored value must be a Boolean or
                    // the cast fails.
                    case 8: {
                        if (!this.isHost) {
                            SetupEvent r = eventBuilder.createEvent(57);
                            r.setupExtension = this.device;
                            r.setValue(((Boolean) values.get(key)).booleanValue() ? 1 : 0);
                            pluginManager.logTimedEvent(r);
                            break;
                        }
                        break;
                    }
                    case 10: {


                        SetupEvent r = eventBuilder.createEvent(this.isHost ? 108 : 73);
                        r.setupExtension = this.device;
                        r.setValue(((Boolean) values.get(key)).booleanValue() ? 1 : 0);
                        pluginManager.logTimedEvent(r);
                        break;
                    }
                }

            }

            SetupEvent r = eventBuilder.createEvent(this.isHost ? 26 : 38);
            r.setValue(handled ? 1 : 0);
            r.setupExtension = this.device;
            pluginManager.logTimedEvent(r);

            if (this.isHost) {
                // Only the host path logs 148, and only when isFixed is exactly 1, which is what
                // sendPlayRequest passes.
                if (isFixed == 1) {
                    SetupEvent last = eventBuilder.createEvent(148);
                    last.setupExtension = this.device;
                    pluginManager.logTimedEvent(last);
                }

            }
        }
    }

    public final void fetchDetails(ScriptEnvironment pluginManager, BootstrapEventLogger eventBuilder, BrightnessControl control, DeviceInfo config, ConnectionMode connectionMode, SetupEvent preEvent, ResultCallback6 callback) {
        // The session's map goes to the control, and the answer arrives through a
        // DeviceQueryCallback built from the remaining arguments.
        control.onSparseData(values, config, new DeviceQueryCallback(this, pluginManager, eventBuilder, preEvent, callback, connectionMode, null, null, null));
    }

    public final void requestWithCallback(ScriptEnvironment pluginManager, BootstrapEventLogger eventBuilder, BrightnessControl control, DeviceInfo config, boolean isFixed, ResultCallback6 callback) {
        // The pre-event is built before the query so the DelayedCallback can carry it; it is null
        // whenever shouldWait is false at call time.
        SetupEvent preEvent = createRequest(eventBuilder, config, control);

        control.onSparseData(values, config, new DelayedCallback(this, config, control, isFixed, pluginManager, eventBuilder, preEvent, callback, null, null, null));
    }

    public final void sendPlayRequest(ScriptEnvironment pluginManager, BootstrapEventLogger eventBuilder) {
        SetupEvent r = eventBuilder.createEvent(25);
        r.setupExtension = this.device;

        // Always uses event 25 as the pre-event and isFixed 1, so a host session ends with event
        // 148.
        sendFeatureFlags(pluginManager, eventBuilder, r, 1);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor exactly; a new field has to be written and
        // read at the same position in both.
        dest.writeSparseArray(this.values);
        dest.writeParcelable(this.device, flags);
        dest.writeString(this.name);
        dest.writeInt(this.isHost ? 1 : 0);
        dest.writeInt(this.connected ? 1 : 0);
        dest.writeInt(this.ready ? 1 : 0);
        dest.writeInt(this.paused ? 1 : 0);
        dest.writeInt(this.finished ? 1 : 0);
        dest.writeString(this.hostAddress);
        dest.writeString(this.ssid);
        dest.writeSerializable(this.protocol);
        dest.writeString(this.passphrase);
        dest.writeString(this.username);
        dest.writeString(this.token);
        dest.writeSerializable(this.lastProtocol);
        dest.writeParcelable(this.config, flags);
        dest.writeString(this.localeTag);
        dest.writeString(this.label);
    }

    public DeviceSession(Parcel p1) {
        // Reads fields in the order writeToParcel wrote them; each boolean is stored as an int
        // where 1 means true.
        this.values = Objects.requireNonNull(p1.readSparseArray(getClass().getClassLoader()));
        this.device = (SetupExtension) p1.readParcelable(SetupExtension.class.getClassLoader());
        this.name = p1.readString();
        this.isHost = p1.readInt() == 1;
        this.connected = p1.readInt() == 1;
        this.ready = p1.readInt() == 1;
        this.paused = p1.readInt() == 1;
        this.finished = p1.readInt() == 1;
        this.hostAddress = p1.readString();
        this.ssid = p1.readString();
        this.protocol = (TriState) p1.readSerializable();
        this.passphrase = p1.readString();
        this.username = p1.readString();
        this.token = p1.readString();
        this.lastProtocol = (TriState) p1.readSerializable();
        this.config = (AuditData) p1.readParcelable(AuditData.class.getClassLoader());
        this.localeTag = p1.readString();
        this.label = p1.readString();
    }

    public final void markPaused() {
        this.paused = true;
    }

    public final void markFinished() {
        this.finished = true;
    }
}
