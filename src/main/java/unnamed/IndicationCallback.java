/*
 * Reports the outcome of toggling a device's indication mode back to a SetupViewModel. On success
 * it posts SUCCEEDED to the given status LiveData. On failure it logs a warning and posts FAILED.
 * Both paths build a setup event of code 759 from the owner's eventBus, stamp it with the owner's
 * sequenceNumber, the device name and the timestamp, and hand it to the owner's component for
 * logging. requestStatus is 4 on success and 3 on failure. All fields are set once in the
 * constructor and only read by the two callbacks.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.Optional;

public final class IndicationCallback implements ResultCallback6 {
    final SetupViewModel owner;
    final boolean enable;
    final String deviceAddress;
    final MutableLiveData statusLive;
    final String deviceName;
    final long timestamp;
    final Optional extraInfo;

    @Override
    public final void onSuccess(Object o) {
        // The result carries no value; the cast only confirms it is a Void.
        Void v = (Void) o;
        Logger2 logger = SetupViewModel.LOGGER;
        // postValue rather than setValue, so this callback may run off the main thread; observers
        // receive the status on the main thread.
        statusLive.postValue(SetupStatus.SUCCEEDED);
        
        SetupEvent event = owner.eventBus.createEvent(759);
        event.flowType = owner.sequenceNumber;
        event.requestStatus = 4;
        event.setAccountId(deviceName);
        event.setSessionNumber(timestamp);
        
        // An empty Optional leaves the app session id unset.
        if (extraInfo.isPresent()) {
            event.setAppSessionId((String) extraInfo.get());
        }
        
        owner.component.log(event);
    }

    @Override
    public final void onFailure(ResultCode resultCode) {
        ((LogBuilder) ((LogBuilder) SetupViewModel.LOGGER.atWarning()).withSite(39))
                .log("Toggle %s device %s indication mode failed: %s.", true != enable ? "off" : "on", deviceAddress, resultCode);
        
        SetupEvent event = owner.eventBus.createEvent(759);
        event.flowType = owner.sequenceNumber;
        event.requestStatus = 3;
        // The ordinal ties the logged value to ResultCode's declaration order, so reordering its
        // constants changes what earlier and later logs mean.
        event.setValue(resultCode.ordinal());
        event.setAccountId(deviceName);
        event.setSessionNumber(timestamp);
        
        owner.component.log(event);
        
        if (extraInfo.isPresent()) {
            event.setAppSessionId((String) extraInfo.get());
        }
        
        statusLive.postValue(SetupStatus.FAILED);
    }

    public IndicationCallback(SetupViewModel owner, boolean enable, String deviceAddress, MutableLiveData statusLive, String deviceName, long timestamp, Optional extraInfo) {
        this.owner = owner;
        this.enable = enable;
        this.deviceAddress = deviceAddress;
        this.statusLive = statusLive;
        this.deviceName = deviceName;
        this.timestamp = timestamp;
        this.extraInfo = extraInfo;
    }
}
