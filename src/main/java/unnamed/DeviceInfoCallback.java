/*
 * Handles the reply to a device-info request for one route. On success it clears the owner's
 * launched key, subscribes the request to events and folds the new info into the route. It then
 * decides whether the route stays listed, is dropped, or displaces other routes sharing its
 * primary screen region, and attaches it to groups named by its regions. Finally, unless one is
 * already recorded, it starts a session request keyed by the route's key and service port. On
 * failure it logs, clears the launched key and may drop the route from the connected list.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

final class DeviceInfoCallback implements ResultCallback6 {

  final DeviceManager2 owner;
  final String deviceId;
  final String ipAddress;
  final CastRoute device;
  final BrightnessControl request;

  public DeviceInfoCallback(
      DeviceManager2 owner,
      String deviceKey,
      String ipAddress,
      CastRoute device,
      BrightnessControl request) {
    this.owner = owner;
    this.deviceId = deviceKey;
    this.ipAddress = ipAddress;
    this.device = device;
    this.request = request;
  }

  @Override
  public final void onSuccess(Object result) {
            DeviceInfo deviceInfo = (DeviceInfo) result;
            // The key is built from the IP address captured at construction and is cleared before
            // any early return below.
            owner.launchedKeys.remove(IpAndServicePort.of(ipAddress, device.servicePort));
            owner.subscribeEvents(request, device);

            // An unfetched reply is first merged with the route's current info before updateInfo
            // installs it.
            if (!deviceInfo.fetched) {
              deviceInfo.mergeFrom(device.info);
            }

            String newMappedId = deviceInfo.macAddress;
            // This is checked against the old info, before updateInfo. When the route's old MAC is
            // not a real one and the new one is, any route the owner already holds under the new
            // MAC is disconnected.
            if (!DeviceUtils.isRealMacAddress(device.info.macAddress)
                && DeviceUtils.isRealMacAddress(newMappedId)) {
              CastRoute oldMappedDevice = owner.findByDeviceKey(newMappedId);
              if (oldMappedDevice != null) {
                owner.disconnectDevice(oldMappedDevice);
              }
            }
            device.updateInfo(deviceInfo);

            // A route is disconnected and all later handling is skipped, including the session
            // request, when three things hold: it is not ready, pairable is exactly FALSE and
            // shouldRetry passes. A null pairable does not match.
            if (!device.isReady()
                && Boolean.FALSE.equals(device.info.pairable)
                && device.shouldRetry()) {
              owner.disconnectDevice(device);
              device.getDisplayName();
              return;
            }

            MultichannelState multichannelState = device.info.multichannelStatus;

            // A device that is dropped from its multichannel setup skips the group updates below.
            regions:
            {
              if (multichannelState.isActive()) {
                CastRoute unifiedDevice = device;
                String oldUnifiedRouteId = device.routeId;
                boolean unifiedDeviceLinked = device.isLinked();

                // With an active multichannel state, the route stays listed only if it is linked,
                // the state is connected or the value is 3. Otherwise it is marked disconnected
                // and detached from groups, and the labelled block is left. That skips group
                // membership but not the session check.
                if (device.isLinked()
                    || multichannelState.isConnected()
                    || (multichannelState.value == 3)) {
                  // A route found in disconnectedDevices is re-added through addDevice; otherwise
                  // it is only refreshed.
                  if (owner.disconnectedDevices.remove(device)) {
                    owner.addDevice(device);
                  } else {
                    owner.refreshDevice(device);
                  }

                  // This flag is passed to markDisconnected for every route displaced below.
                  boolean unifiedDeviceIs2Channels = (multichannelState.value == 2);

                  ScreenRegion region = device.getPrimaryRegion();
                  if (region != null) {
                    // First the unified device mapped to the region key is marked disconnected.
                    // Then every other route whose primary region has the same key is marked
                    // disconnected and also detached from groups.
                    CastRoute oldDevice = owner.findUnifiedDevice(region.key);
                    if (oldDevice != null) {
                      owner.markDisconnected(oldDevice, unifiedDeviceIs2Channels);
                    }

                    for (CastRoute d : (List<CastRoute>) owner.getAllDevices()) {
                      ScreenRegion r = d.getPrimaryRegion();
                      if (!device.routeId.equals(d.routeId)
                          && r != null
                          && r.key.equals(region.key)) {
                        owner.markDisconnected(d, unifiedDeviceIs2Channels);
                        owner.detachFromGroups(d);
                      }
                    }
                  }
                } else {
                  owner.markDisconnected(device, true);
                  owner.detachFromGroups(device);
                  break regions;
                }
              } else {
                if (owner.disconnectedDevices.remove(device)) {
                  owner.addDevice(device);
                } else {
                  owner.refreshDevice(device);
                }
              }

              DeviceManager2 manager = owner;
              CastRoute device = this.device;
              // Each region key is looked up as a group id. The route joins a found group only if
              // it is not already listed there and isMember() is false. The group is re-added if
              // it was in recentDevices; otherwise it is refreshed.
              for (ScreenRegion region : (List<ScreenRegion>) device.info.getRegions()) {
                RouteGroup group = manager.findGroupById(region.key);
                if (group != null) {
                  if (!group.members.contains(device) && !device.isMember()) {
                    group.members.add(device);
                  }

                  String unifiedRouteId = device.routeId;

                  if (manager.recentDevices.remove(group)) {
                    manager.recentDevices.size();
                    manager.addDevice(group);
                  } else {
                    manager.refreshDevice(group);
                  }
                }
              }
            }
            // The key is recorded in sessionKeys before onEnable runs, so one request is made per
            // key and port. The request is skipped when a pending session already targets the
            // route's current MAC.
            if (!owner.sessionKeys.contains(
                IpAndServicePort.of(device.getKey(), device.servicePort))) {
              if (device.pendingSession != null) {
                String targetDeviceId = device.pendingDeviceId;
                String newId = device.info.macAddress;
                if (TextUtils.equals(targetDeviceId, newId)) {
                  return;
                }
              }
              DeviceManager2 manager2 = owner;
              BrightnessControl request = this.request;
              CastRoute device3 = device;
              String key = device3.getKey();
              device3.getDisplayName();
              ResultCallback3 callback = new ResultCallback3(manager2, key, device3, 1);
              manager2.sessionKeys.add(IpAndServicePort.of(key, device3.servicePort));
              request.onEnable(callback);
            }

  }

  @Override
  public final void onFailure(ResultCode resultCode) {
            DeviceManager2.LOGGER.atWarning().atLine(100)
                    .logValues(
                            "GetDeviceInfo requests failed (status=%s) for %s",
                            resultCode, deviceId);
            owner.launchedKeys.remove(IpAndServicePort.of(ipAddress, device.servicePort));

            // Only a route that is no longer present is removed from connectedDevices; a present
            // one stays listed despite the failure.
            if (!device.isStillPresent()) {

              DeviceManager2 manager = owner;
              manager.removeFromList(device, manager.connectedDevices);



            }

  }
}
