package unnamed;

/**
 * Result of a device request made for a setup step of DeviceSetupFragment2: success raises the
 * step's event, failure goes through the fragment's error handling for that step.
 */
final class EventRecordCallback implements ResultCallback6 {
    final DeviceSetupFragment2 fragment;
    final int step;

    public EventRecordCallback(DeviceSetupFragment2 fragment, int step) {
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public final void onResult(Object result) {
        fragment.notifyListener(step, null);
    }

    @Override
    public final void onError(ResultCode resultCode) {
        fragment.handleError(step, resultCode, "Request failed", null);
    }
}
