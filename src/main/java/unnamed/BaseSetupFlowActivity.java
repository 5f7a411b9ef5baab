package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.apps.wifisetup.R;

/**
 * Base of a device-settings flow activity (DeviceSettingsActivity): its toolbar, the flow's
 * device ids kept across recreation, the help menu item, and the flow's presenter and device
 * record the subclass works on. The subclass names its flow and hears its pages change.
 */
public abstract class BaseSetupFlowActivity extends AppCompatActivity {
    public DialogNavigator dialogNavigator;
    public final SetupFlowPresenter presenter = new SetupFlowPresenter();
    public final FlowDevices deviceRepository = presenter.devices;
    public String deviceId;
    public String localDeviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent app = (AppComponent) ((ComponentHolder) getApplicationContext()).generatedComponent();
        dialogNavigator = new DialogNavigatorImpl(this, app.buildRunner());
    }

    protected void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /** Takes the flow's device ids back from the saved state of a recreated activity. */
    protected void restoreFlow(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            deviceId = savedInstanceState.getString("flow-device-id");
            localDeviceId = savedInstanceState.getString("flow-local-device-id");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("flow-device-id", deviceId);
        outState.putString("flow-local-device-id", localDeviceId);
    }

    /** The help item opens help for the flow; true when the item was handled. */
    protected boolean handleMenuItem(MenuItem item, String appDeviceId) {
        if (item.getItemId() == R.id.menu_help_and_feedback) {
            ((DialogNavigatorImpl) dialogNavigator).show(new SetupDialogRequest(this, appDeviceId, getFlowType()));
            return true;
        }
        return false;
    }

    public abstract SetupFlowType getFlowType();

    public abstract void onFlowFinished();

    public abstract void onPaneChanged(Pane newPane, int oldPane);

    public abstract void onNavigationUpdated();

    /** Whether the activity takes a dialog request itself; the base takes none. */
    public boolean handleDialogRequest(int requestId, Bundle extras, DeviceSettingsCallbacks callbacks, Bundleable config, String title) {
        return false;
    }

    public void onDialogDismissed(int dialogId, Bundle extras) {
    }
}
