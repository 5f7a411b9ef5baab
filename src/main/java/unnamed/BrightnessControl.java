package unnamed;

import android.util.SparseArray;

import java.util.Locale;

/**
 * Base for brightness handlers. It holds a mode, an enabled flag and an optional listener. The
 * notify helpers pass events to the listener with a fixed code.
 */
public abstract class BrightnessControl {
    public AnimationEndCallback listener;

    public int mode;

    public boolean enabled = true;

    /** Ignores zero so the current mode is kept. */
    public final void setMode(int mode) {
        if (mode != 0) {
            this.mode = mode;
        }
    }

    /**
     * Only clears the flag. isEnabled is abstract, so this flag affects what it returns only if a
     * subclass reads it.
     */
    public final void disable() {
        this.enabled = false;
    }

    /**
     * Does nothing when no listener is set. The same holds for the two helpers below, which pass 2
     * and 1.
     */
    public final void notifyEventThree(RequestType event) {
        if (this.listener != null) {
            this.listener.onRequestEvent(event, 3);
        }
    }

    public final void notifyEventTwo(RequestType event) {
        if (this.listener != null) {
            this.listener.onRequestEvent(event, 2);
        }
    }

    public final void notifyEventOne(RequestType event) {
        if (this.listener != null) {
            this.listener.onRequestEvent(event, 1);
        }
    }

    /**
     * Stores the mode as given, including zero, unlike setMode, which ignores zero.
     */
    public BrightnessControl(int i) {
        this.mode = i;
    }

    public abstract void start();

    public abstract void onBegin(AmbientSample textHolder, ResultCallback6 resultCallback6);

    public abstract void onRequest(DeviceInfo deviceInfo, ResultCallback6 resultCallback6);

    public abstract boolean isActive();

    public abstract boolean isReady();

    public abstract void onLocaleChanged(int i, Locale locale, boolean z, ResultCallback6 resultCallback6);

    public abstract void onConfigure(ResultCallback6 resultCallback6, ColorProfile colorProfile, boolean z);

    public abstract boolean isEnabled();

    public abstract void onResponse(DeviceInfo deviceInfo, ResultCallback6 resultCallback6);

    /**
     * The default does nothing; subclasses override it only when they need reset work.
     */
    public void onReset() {}

    public abstract void onPause(ResultCallback6 resultCallback6);

    public abstract void onEnable(ResultCallback6 resultCallback6);

    public abstract void onResume(ResultCallback6 resultCallback6);

    public abstract void onDisable(ResultCallback6 resultCallback6);

    public abstract void onEvent(RebootMode rebootMode, ResultCallback6 resultCallback6);

    public abstract void onSparseData(SparseArray sparseArray, DeviceInfo deviceInfo, ResultCallback6 resultCallback6);

    public abstract void onClose(ResultCallback6 resultCallback6);

    public abstract void onToggle(boolean z, ResultCallback6 resultCallback6);

    public abstract void onLevel(ResultCallback6 resultCallback6, int i);

    public abstract void onMessage(String str, ResultCallback6 resultCallback6);

    /**
     * Reads the networks the device's last scan found (a list). The country is not sent to the
     * device; a connection that cannot read them answers NOT_SUPPORTED.
     */
    public void requestDeviceInfo(String country, ResultCallback6 resultCallback6) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    /**
     * The setup request with the step, locale and force flag (onLocaleChanged).
     */
    public final void requestSetup(int i, Locale locale, boolean z, ResultCallback6 resultCallback6) {
        onLocaleChanged(i, locale, z, resultCallback6);
    }

    /**
     * Whether the controller holds an active session with the device.
     */
    public final boolean hasSession() {
        return isActive();
    }

    /**
     * Whether the controller is ready (isReady): a not yet verified device is then toggled first and
     * given time to apply the saved settings.
     */
    public final boolean hasPendingChanges() {
        return isReady();
    }
}
