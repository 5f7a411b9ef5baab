package unnamed;

public final class SetupStatusViewModel extends BaseViewModel {
    public SetupStatusViewModel() {
        new ValueHolder();
        new ValueHolder();
        new DeviceStatus2(TaskState.NOT_STARTED);
    }
}
