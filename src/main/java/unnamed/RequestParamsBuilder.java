/*
 * Collects RequestParams fields and, in build, checks that userAgent, address and the HTTPS flag
 * were all set.
 */
package unnamed;

import java.util.Optional;

public final class RequestParamsBuilder {
    /**
     * Becomes 1 only when setHttpsRequest runs, marking the flag as chosen even when it is false.
     */
    private byte initBits;
    private Optional lat;
    public String userAgent;
    public DeviceAddress address;
    private boolean isHttpsRequest;

    public RequestParamsBuilder(byte[] unused) {
        this.lat = Optional.empty();
    }

    /**
     * Leaves lat null, unlike the other constructor, so a built RequestParams carries a null lat
     * unless setLat is called.
     */
    public RequestParamsBuilder() {
    }

    public final RequestParams build() {
        if (this.initBits == 1 && this.userAgent != null && this.address != null) {
            return new RequestParams(this.userAgent, this.address, this.isHttpsRequest, this.lat);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (this.userAgent == null) {
            stringBuilder.append(" userAgent");
        }
        if (this.address == null) {
            stringBuilder.append(" address");
        }
        if (this.initBits == (byte) 0) {
            stringBuilder.append(" isHttpsRequest");
        }
        // Example: with no address and the flag never set, the message is "Missing required
        // properties: address isHttpsRequest".
        throw new IllegalStateException("Missing required properties:".concat(stringBuilder.toString()));
    }

    public final void setHttpsRequest(boolean isHttpsRequest) {
        this.isHttpsRequest = isHttpsRequest;
        this.initBits = (byte) 1;
    }

    public final void setLat(String lat) {
        this.lat = Optional.of(lat);
    }
}
