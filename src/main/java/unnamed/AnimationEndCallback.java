package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.android.material.chip.Chip;

/**
 * Small callback over one captured object. The callers read that object under the name that fits
 * their use: the activity a screen starts from (context), the fragment a row or span acts for
 * (fragment, host), the negotiator or task it belongs to (target, owner, holder, connection).
 * What a call does depends on the captured object.
 */
public final class AnimationEndCallback {
    public final Object target;
    public final Object host;
    public final Object owner;
    public final Object holder;
    public final Object fragment;
    public final Object context;
    public final Object connection;
    /**
     * Values handed to the activity-level callback by its factory; null elsewhere.
     */
    public final Object config;
    public final Object timer;

    public AnimationEndCallback(Object target) {
        this(target, null, null);
    }

    public AnimationEndCallback(Object target, byte[] unused) {
        this(target, null, null);
    }

    public AnimationEndCallback(Object target, Object config, Object timer) {
        this.target = target;
        this.host = target;
        this.owner = target;
        this.holder = target;
        this.fragment = target;
        this.context = target;
        this.connection = target;
        this.config = config;
        this.timer = timer;
    }

    /**
     * A request stage of the setup connection changed: the setup fragment hands it to its
     * listener, or queues it until a listener is set.
     */
    public final void onRequestEvent(RequestType stage, int code) {
        if (target instanceof DeviceSetupFragment2) {
            DeviceSetupFragment2 setupFragment = (DeviceSetupFragment2) target;
            if (setupFragment.listener != null) {
                setupFragment.listener.onStageChanged(stage, code);
            } else {
                setupFragment.pendingEvents.add(new StageResult(stage, code));
            }
        }
    }

    public final void recordRequest(RequestType stage, int code) {
        onRequestEvent(stage, code);
    }

    public final void recordEvent(RequestType stage, int code) {
        onRequestEvent(stage, code);
    }

    /**
     * The route list of a Cast route manager changed. The caller has already republished the
     * list (refreshRoutes); the manager keeps no listeners of its own to tell.
     */
    public final void notifyChanged() {
    }

    /**
     * The MTU step of a BLE connection is over: the connection goes on with its next request.
     */
    public final void onDone() {
        if (target instanceof BleConnection) {
            ((BleConnection) target).processNextRequest();
        }
    }

    /**
     * The MTU step of a BLE connection failed: the setup service is given up.
     */
    public final void fail() {
        if (target instanceof BleConnection) {
            ((BleConnection) target).giveUp();
        }
    }

    /**
     * A chip's icon finished loading.
     */
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (target instanceof Chip && bitmap != null) {
            Chip chip = (Chip) target;
            chip.setChipIcon(new BitmapDrawable(chip.getResources(), bitmap));
        }
    }
}
