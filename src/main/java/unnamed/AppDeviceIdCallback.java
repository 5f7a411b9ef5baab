/*
 * Handles the reply to a device-id request for one route. On success it copies the returned device
 * id and IP address onto the route, tells the route's listener and the owner, and releases any
 * session the owner stored under that id. Both outcomes clear the owner's pending key for the
 * address and port.
 */
package unnamed;

final class AppDeviceIdCallback implements ResultCallback6 {

  final DeviceManager2 owner;
  final String deviceId;
  final String ipAddress;
  final CastRoute device;

  public AppDeviceIdCallback(
      DeviceManager2 owner, String deviceId, String ipAddress, CastRoute device) {
    this.owner = owner;
    this.deviceId = deviceId;
    this.ipAddress = ipAddress;
    this.device = device;
  }

  @Override
  public final void onSuccess(Object result) {
            ConfigData data = (ConfigData) result;
            // The key uses the IP address captured at construction, before the route's address is
            // overwritten below.
            owner.pendingKeys.remove(IpAndServicePort.of(ipAddress, device.servicePort));
            CastRoute device = this.device;
            String configDataDeviceId = data.deviceId;
            String configDataIpAddress = data.ipAddress;
            device.deviceId = configDataDeviceId;
            device.ipAddress = configDataIpAddress;
            device.listener.onRouteUpdated(device);
            owner.refreshDevice(device);

            // Locking sessionsById makes the check and removal one step.
            synchronized (owner.sessionsById) {
              if (owner.sessionsById.containsKey(data.deviceId)) {
                ((Session) owner.sessionsById.remove(data.deviceId)).release(device);
              }
            }

  }

  @Override
  public final void onFailure(ResultCode resultCode) {
            ((LogBuilder) ((LogBuilder) ((LogBuilder) DeviceManager2.LOGGER.atWarning()).atLine(95)))
                    .logValues(
                            "GetAppDeviceId requests failed (status=%s) for %s",
                            resultCode, deviceId);
            // The key is cleared on failure as well, matching the success path.
            owner.pendingKeys.remove(IpAndServicePort.of(ipAddress, device.servicePort));

  }
}
