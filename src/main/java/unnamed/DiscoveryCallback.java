/*
 * Turns discovery client events into changes of CastRouteProvider state. Add and remove events
 * clear any eviction of the route and republish the whole list. A change event for an evicted
 * route starts one background job per eviction entry, while a change to a known route replaces its
 * stored wrapper and re-announces it to matching listeners, but only when its name or its
 * categories other than urn:x-cast ones differ.
 */
package unnamed;

import com.google.android.gms.cast.CastDevice;

final class DiscoveryCallback extends TextEvent {

    final CastRouteProvider owner;

    @Override
    public final void onRouteRemoved(RouteInfo routeInfo) {
        this.owner.evictedDevices.remove(routeInfo.id);
        this.owner.publishRoutes();
    }

    @Override
    public final void onRouteChanged(RouteInfo routeInfo) {
        CastDevice device;
        EvictedDevice evictedDevice;
        if (this.owner.evictedDevices.containsKey(routeInfo.id)) {
            device = CastRouteProvider.getCastDevice(routeInfo);
            evictedDevice = (EvictedDevice) this.owner.evictedDevices.get(routeInfo.id);
            if (device == null || evictedDevice == null) {
                return;
            }
            String hostAddress = device.c.getHostAddress();
            if (evictedDevice.connecting) {
                return;
            }
            // connecting is set before submitting, so further change events for this entry return
            // without another job; the executor is readied first because stopDiscovery may have
            // discarded it.
            evictedDevice.connecting = true;
            evictedDevice.owner.ensureExecutor();
            evictedDevice.owner.executor.submit(new ResultCallback5(evictedDevice, hostAddress, 17));
        } else {
            CastRouteProvider castRouteProvider = this.owner;
            RouteWrapper existingWrapper = (RouteWrapper) castRouteProvider.routes.get(routeInfo.id);
            // A change for a route never added is only logged; routes enter the map through
            // publishRoutes.
            if (existingWrapper == null) {
                ((LogBuilder) ((LogBuilder) CastRouteProvider.logger.atDefault()).atLine(988)).logFormatWithArgs("Trying to update a route (%s) that hasn't been discovered before!", routeInfo.id);
                return;
            }
            RouteState newState = RouteState.create(routeInfo.name, routeInfo.intentFilters);
            // Same name and same filtered categories means nothing listeners see has changed, so
            // no event goes out.
            if (newState.equals(existingWrapper.routeInfoState)) {
                return;
            }
            castRouteProvider.routes.put(routeInfo.id, RouteWrapper.create(routeInfo, newState));
            if (castRouteProvider.listeners.isEmpty()) {
                return;
            }
            device = CastRouteProvider.getCastDevice(routeInfo);
            if (device == null) {
                return;
            }
            for (Object obj : castRouteProvider.listeners) {
                if (!device.e() || !CastRouteProvider.matchesSelector(routeInfo, (RouteSelector) ((PlacesHelper) obj).first))
                    continue;
                ((RouteListener) ((PlacesHelper) obj).second).onRouteAdded(routeInfo, device);
            }
        }
    }

    @Override
    public final void onRouteAdded(RouteInfo routeInfo) {
        this.owner.evictedDevices.remove(routeInfo.id);
        this.owner.publishRoutes();
    }

    public DiscoveryCallback(CastRouteProvider castRouteProvider) {
        owner = castRouteProvider;
    }
}
