package unnamed;

public final class SelectionViewModel extends BaseViewModel {
	/**
	 * LinkedHashSet keeps items unique and in insertion order.
	 */
	public final java.util.Set items = new java.util.LinkedHashSet();
	public final DeviceStatus notifier = new DeviceStatus();
}
