package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Base of the device-setup host activity. It holds what the setup pages, dialogs and receivers
 * reach through the host: the headless setup engine, the device session, the help launcher, the
 * saved networks, the progress-message area (a flipper whose child 1 is the message), and the
 * flags of the dialogs on screen. The concrete host decides what each setup action does.
 */
public abstract class SetupHostActivity extends AppCompatActivity {
    public static final Logger2 logger = Logger2.forEnclosingClass();

    /** Given by the injectable base (true); kept for the concrete host. */
    protected final boolean injectedHost;

    /** The flipper of the progress-message area: child 0 hides, child 1 shows messageView. */
    public ViewFlipper messageFlipper;
    public TextView messageView;
    /** 1 while a progress message is shown. */
    public int messageState;

    /** The headless setup engine. */
    public DeviceSetupFragment2 setupFragment;
    public DeviceSession deviceSession;
    /** The help and feedback launcher (a HelpLauncher). */
    public ShareHandler helpController;
    /** The saved Wi-Fi networks (a SavedNetworkStore). */
    public Factory savedNetworks;

    public boolean confirmDialogShowing;
    public boolean actionDialogShowing;

    protected SetupHostActivity(boolean injectedHost) {
        this.injectedHost = injectedHost;
    }

    /** Takes the taps of the network-error dialog while the host is started. */
    private DialogActionReceiver2 networkErrorReceiver;

    @Override
    protected void onStart() {
        super.onStart();
        networkErrorReceiver = new DialogActionReceiver2(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(networkErrorReceiver, new IntentFilter("network-error-dialog-action"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkErrorReceiver);
        super.onStop();
    }

    /** Called after a progress message was shown. */
    public abstract void onMessageShown();

    /** Called after the progress message was hidden. */
    public abstract void onMessageHidden();

    /** The device being set up. */
    public abstract DeviceInfo getSetupState();

    public abstract SetupParams getSetupParams();

    /** Called when the setup of the device starts. */
    public abstract void onSetupStarted();

    /** Runs the setup action a dialog asked for. */
    public abstract void handleAction(int action, Bundle extras, SetupError error, Object detail, Object extra);

    /** Clears the error shown for a failed step. */
    public abstract void clearError();

    /** Starts the failed setup step again. */
    public abstract void retrySetup();

    /** Called when a setup dialog was closed. */
    public abstract void onDialogClosed();

    /** The setup step the host is in. */
    public abstract Object currentState();

    /** Remembers a step to come back to. */
    public abstract void pushState(Object state);
}
