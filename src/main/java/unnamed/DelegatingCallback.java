/*
 * Routes one ResultCallback6 result or error to the owner it was built for, chosen by kind: a
 * LocalCastDevice for 0, a DeviceInfo for 1, a BluetoothManagementActivity for 2, and a
 * SetupStepCallback for any other value. Each branch casts owner and delegate to the types of one
 * constructor, so the kind given must match the constructor used. A mismatch throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.apps.wifisetup.app.setup.bluetooth.BluetoothManagementActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DelegatingCallback
    implements ResultCallback6
{

    private final int kind;

        /**
         * A forwarding ResultCallback6, a SetupEvent or a ConnectionMode, depending on kind.
         */
        final Object delegate;
    final Object owner;

        @Override
    public final void onResult(Object param1)
    {
        switch(kind)
        {
        // Passes the received DeviceInfo and the stored ConnectionMode to the controller; onError
        // passes null in place of the DeviceInfo.
        default:
            SetupStepCallback setupstepcallback =(SetupStepCallback) owner;
            setupstepcallback.controller.applyConnectionState(setupstepcallback.connection, (ConnectionMode) delegate, (DeviceInfo)param1);
            return;

        case 2:
            List list = (List)param1;
            ScriptEnvironment metrics = ((BluetoothManagementActivity) owner).scriptEnvironment;
            SetupEvent setupevent = (SetupEvent) delegate;
            // Value 1 marks success; onError logs the same event with 0.
            setupevent.setValue(1);
            metrics.logTimedEvent(setupevent);
            EventListAdapter eventlistadapter = ((BluetoothManagementActivity) owner).adapter;
            List items;
            // A null list is shown as empty, so the adapter never holds null.
            if(list == null)
                items = Collections.emptyList();
            else
                items = list;
            eventlistadapter.items = items;
            eventlistadapter.refresh();
            // State 3 is also what onError sets, so an empty result and a failure end in the same
            // view state.
            if(list == null || list.isEmpty())
            {
                ((BluetoothManagementActivity) owner).setViewState(3);
                return;
            } else
            {
                ((BluetoothManagementActivity) owner).setViewState(2);
                return;
            }

        case 1:
            ArrayList arraylist = (ArrayList)param1;
            // A null list keeps the previous secondaryItems, but the owner is still forwarded as
            // the result.
            if(arraylist != null)
                ((DeviceInfo) owner).secondaryItems = arraylist;
            ((ResultCallback6) delegate).onResult(owner);
            return;

        case 0:
            ConfigData configdata = (ConfigData)param1;
            // A null config reaches neither onResult nor onError, so the delegate gets no callback
            // at all.
            if(configdata != null)
            {
                ((LocalCastDevice) owner).deviceId = configdata.deviceId;
                ((ResultCallback6)delegate).onResult(configdata);
            }
            return;
        }
    }

        @Override
    public final void onError(ResultCode resultcode)
    {
        switch (this.kind) {
            default:
                SetupStepCallback setupstepcallback = ((SetupStepCallback) this.owner);
                setupstepcallback.controller.applyConnectionState(setupstepcallback.connection, ((ConnectionMode) this.delegate), null);
                return;

            case 2:
                ScriptEnvironment metrics = ((BluetoothManagementActivity) this.owner).scriptEnvironment;
                SetupEvent setupevent = (SetupEvent) this.delegate;
                setupevent.setValue(0);
                metrics.logTimedEvent(setupevent);
                ((BluetoothManagementActivity) this.owner).setViewState(3);
                return;

            case 1:
                ((ResultCallback6) this.delegate).onError(resultcode);
                return;

            case 0:
                ((ResultCallback6) this.delegate).onError(resultcode);
                return;
        }
    }

    public DelegatingCallback(BluetoothManagementActivity bluetoothmanagementactivity, SetupEvent logger1,    int kind)
    {
        this.kind = kind;
        owner =  bluetoothmanagementactivity;
        delegate = logger1;
    }

    public DelegatingCallback(DeviceInfo deviceInfo, ResultCallback6 resultCallback, int kind) {
        this.kind = kind;
        this.owner = deviceInfo;
        this.delegate = resultCallback;
    }

    public DelegatingCallback(LocalCastDevice scottyRestClient, ResultCallback6 resultCallback, int kind) {
        this.kind = kind;
        this.owner = scottyRestClient;
        this.delegate = resultCallback;
    }



    public DelegatingCallback(SetupStepCallback setupstepcallback, ConnectionMode connectionmode, int kind, final byte[] removedInput)
    {
        this.kind = kind;
        owner = setupstepcallback;
        delegate = connectionmode;
    }
}
