package unnamed;

import com.google.android.gms.cast.CastDevice;

final class DiscoveryCallback extends TextEvent {

    final CastRouteProvider owner;

    /**
     * Forgetting the eviction lets the device be published again, and the republish applies that.
     */
    @Override
    public final void onRouteRemoved(RouteInfo routeInfo) {
        Logger2 log = CastRouteProvider.logger;
        this.owner.evictedDevices.remove(routeInfo.id);
        this.owner.publishRoutes();
    }

    @Override
    public final void onRouteChanged(RouteInfo routeInfo) {
        Logger2 logger = CastRouteProvider.logger;
        CastDevice router;
        EvictedDevice evictedDevice;
        // For an evicted route, one reachability task is submitted per device; connecting blocks a
        // second submission.
        if (this.owner.evictedDevices.containsKey(routeInfo.id)) {
            router = CastRouteProvider.getCastDevice(routeInfo);
            evictedDevice = (EvictedDevice) this.owner.evictedDevices.get(routeInfo.id);
            if (router == null || evictedDevice == null) {
                return;
            }
            String hostAddress = router.c.getHostAddress();
            if (evictedDevice.connecting) {
                return;
            }
            evictedDevice.connecting = true;
            evictedDevice.owner.ensureExecutor();
            evictedDevice.owner.executor.submit(new ResultCallback5(evictedDevice, hostAddress, 17));
        } else {
            // Otherwise only a change of name or of non-"urn:x-cast" categories counts. Listeners
            // then receive onRouteAdded again.
            CastRouteProvider castRouteProvider = this.owner;
            RouteWrapper existingWrapper = (RouteWrapper) castRouteProvider.routes.get(routeInfo.id);
            if (existingWrapper == null) {
                ((LogBuilder) ((LogBuilder) CastRouteProvider.logger.atDefault()).atLine(988)).logFormatWithArgs("Trying to update a route (%s) that hasn't been discovered before!", routeInfo.id);
                return;
            }
            RouteState newState = RouteState.create(routeInfo.name, routeInfo.intentFilters);
            if (newState.equals(existingWrapper.routeInfoState)) {
                return;
            }
            castRouteProvider.routes.put(routeInfo.id, RouteWrapper.create(routeInfo, newState));
            if (castRouteProvider.listeners.isEmpty()) {
                return;
            }
            router = CastRouteProvider.getCastDevice(routeInfo);
            if (router == null) {
                return;
            }
            for (Object obj : castRouteProvider.listeners) {
                // Only listeners whose selector matches are told, and only when e() holds.
                if (!router.e() || !CastRouteProvider.matchesSelector(routeInfo, (RouteSelector) ((PlacesHelper) obj).first))
                    continue;
                ((RouteListener) ((PlacesHelper) obj).second).onRouteAdded(routeInfo, router);
                String deviceName = router.d;
            }
        }
    }

    @Override
    public final void onRouteAdded(RouteInfo routeInfo) {
        Logger2 logger = CastRouteProvider.logger;
        // Same as removal: drop the eviction and republish.
        this.owner.evictedDevices.remove(routeInfo.id);
        this.owner.publishRoutes();
    }

    public DiscoveryCallback(CastRouteProvider castRouteProvider) {
        owner = castRouteProvider;
    }
}
