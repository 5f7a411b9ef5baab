/*
 * Carries what DeviceRequest needs to reach a device: user agent, address, HTTPS flag and optional
 * lat. It is usually made through newBuilder, and equality and hashing cover all four fields.
 */
package unnamed;

import java.util.Optional;

public final class RequestParams {
    public String userAgent;
    public DeviceAddress address;
    public boolean isHttpsRequest;
    public Optional lat;

    public RequestParams() {
    }

    public RequestParams(String userAgent, DeviceAddress deviceAddress, boolean isHttpsRequest, Optional lat) {
        this.userAgent = userAgent;
        this.address = deviceAddress;
        this.isHttpsRequest = isHttpsRequest;
        this.lat = lat;
    }

    /**
     * Both arguments are required and checked here. HTTPS is set to false and lat starts empty, so
     * build() succeeds with no further calls; a null argument throws NullPointerException naming
     * it.
     */
    public static RequestParamsBuilder newBuilder(String userAgent, DeviceAddress deviceAddress) {
        RequestParamsBuilder requestParamsBuilder = new RequestParamsBuilder(null);
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        requestParamsBuilder.userAgent = userAgent;
        if (deviceAddress == null) {
            throw new NullPointerException("Null address");
        }
        requestParamsBuilder.address = deviceAddress;
        requestParamsBuilder.setHttpsRequest(false);
        return requestParamsBuilder;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RequestParams)) {
            return false;
        }
        RequestParams requestParams = (RequestParams) object;
        return this.userAgent.equals(requestParams.userAgent) && this.address.equals(requestParams.address) && this.isHttpsRequest == requestParams.isHttpsRequest && this.lat.equals(requestParams.lat);
    }

    public final int hashCode() {
        // Booleans hash as 1231 or 1237, the values Boolean.hashCode uses, and are mixed with the
        // other fields by 1000003.
        return ((((((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.address.hashCode()) * 1000003) ^ (this.isHttpsRequest ? 1231 : 1237)) * 1000003) ^ this.lat.hashCode();
    }

    public final String toString() {
        String agent = this.userAgent;
        String addressText = String.valueOf(this.address);
        boolean https = this.isHttpsRequest;
        String latText = String.valueOf(this.lat);
        // 63 is the 58 characters of fixed text plus 5 for "false", the longer boolean, so the
        // builder never grows. String.valueOf lets a null userAgent print as "null".
        return new StringBuilder((((String.valueOf(agent).length() + 63) + addressText.length()) + latText.length())).append("RequestParams{userAgent=").append(agent).append(", address=").append(addressText).append(", isHttpsRequest=").append(https).append(", lat=").append(latText).append("}").toString();
    }
}
