/*
 * Pairs a RouteInfo with the RouteState derived from it; CastRouteProvider keeps one per route id,
 * and DiscoveryCallback stores a new one when the state differs. equals and hashCode cover both
 * parts.
 */
package unnamed;

final class RouteWrapper {
    public RouteInfo routeInfo;
    public RouteState routeInfoState;

    public static RouteWrapper create(RouteInfo routeInfo, RouteState routeInfoState) {
        return new RouteWrapper(routeInfo, routeInfoState);
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof RouteWrapper) {
            RouteWrapper routeWrapper = (RouteWrapper)object;
            if (this.routeInfo.equals(routeWrapper.routeInfo) && this.routeInfoState.equals(routeWrapper.routeInfoState)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Same mixing as RouteState: (routeInfo hash ^ 1000003) * 1000003 ^ state hash, wrapping
        // on overflow.
        return ((this.routeInfo.hashCode() ^ 1000003) * 1000003 ^ this.routeInfoState.hashCode());
    }

    public final String toString() {
        String routeInfoString = this.routeInfo.toString();
        String stateString = this.routeInfoState.toString();
        StringBuilder stringBuilder = new StringBuilder(38 + routeInfoString.length() + stateString.length());
        stringBuilder.append("RouteInfoWrapper{routeInfo=");
        stringBuilder.append(routeInfoString);
        stringBuilder.append(", routeInfoState=");
        stringBuilder.append(stateString);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Only routeInfo is checked for null; the state is stored as given.
     */
    public RouteWrapper(RouteInfo routeInfo, RouteState routeInfoState) {
        if (routeInfo == null) {
            throw new NullPointerException("Null routeInfo");
        }
        this.routeInfo = routeInfo;
        this.routeInfoState = routeInfoState;
    }

    public RouteWrapper() {
    }

}
