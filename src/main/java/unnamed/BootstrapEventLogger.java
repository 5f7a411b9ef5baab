package unnamed;

import android.content.Intent;
import android.os.Handler;

import java.util.UUID;

/**
 * Maker of the setup events of a screen or a service, over the source it was built with: the
 * clock binding (each event takes its time from that clock), the application context (the
 * secure-setup helper) or another owner. Built over a Handler and a characteristic it is the
 * reader of one pairing blob, which hands the blob to the handler.
 */
public final class BootstrapEventLogger {
    public final Object context;
    public final Object value;
    public final Object app;
    private final UUID blobUuid;

    public BootstrapEventLogger(Object source) {
        this.context = source;
        this.value = source;
        this.app = source;
        this.blobUuid = null;
    }

    public BootstrapEventLogger(Handler handler, UUID blobUuid) {
        this.context = handler;
        this.value = handler;
        this.app = handler;
        this.blobUuid = blobUuid;
    }

    private Clock clock() {
        Object source = this.value;
        if (source instanceof Factory) {
            source = ((Factory) source).get();
        }
        return source instanceof Clock ? (Clock) source : null;
    }

    /**
     * A new event of the given type, stamped now.
     */
    public final SetupEvent createEvent(int eventType) {
        Clock clock = clock();
        return clock == null ? new SetupEvent(eventType) : new SetupEvent(eventType, clock);
    }

    public final SetupEvent newEvent(int eventType) {
        return createEvent(eventType);
    }

    public final SetupEvent create(int eventType) {
        return createEvent(eventType);
    }

    /**
     * Logs an event of the given type when this was built over an event logger; otherwise there
     * is nowhere to log it to.
     */
    public final void logCount(int eventType) {
        if (value instanceof ScriptEnvironment) {
            ((ScriptEnvironment) value).logTimedEvent(createEvent(eventType));
        }
    }

    /**
     * The setup intent for a device reached over its own hotspot: a copy of the intent that
     * carries the hotspot's SSID.
     */
    public final Intent buildSecureSetupIntent(Intent setupIntent, String ssid) {
        return new Intent(setupIntent).putExtra("secureSetupSsid", ssid);
    }

    public final Intent createSetupIntent(Intent setupIntent, String ssid) {
        return buildSecureSetupIntent(setupIntent, ssid);
    }

    public final Intent attachSsid(Intent setupIntent, String ssid) {
        return buildSecureSetupIntent(setupIntent, ssid);
    }

    /**
     * Reads the blob: with a connection the read is queued on it, without one it runs at once.
     * Each chunk and the end of the read go to the handler.
     */
    public final void start(BleConnection connection) {
        BlobReadRequest request = new BlobReadRequest(blobUuid, new BlobReadCallback((Handler) value, 0));
        if (connection != null) {
            connection.submit(request);
            return;
        }
        request.run();
    }
}
