/*
 * Fetches the description document at the endpoint's announced location through the base request's
 * sendRequest, maps the HTTP outcome to a ResultCode, then pull-parses the XML and copies the
 * fields into the shared Endpoint2 under its lock. execute returns OK only when the body parsed
 * and held a non-empty friendlyName; a timeout gives TIMEOUT, and I/O, XML or bad-URI errors give
 * ERROR.
 */
package unnamed;

import android.net.Uri;
import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.Optional;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the device description of an endpoint a DIAL search found (the location the device
 * announced) and fills the endpoint's name, model label, id and icon from it.
 */
final class EndpointConnection extends BaseRequest {
    private final URI uri;
    private final Endpoint2 endpoint;

    public EndpointConnection(String userAgent, URI uri, Endpoint2 endpoint) {
        super(userAgent, false, Optional.empty());
        this.uri = uri;
        this.endpoint = endpoint;
    }

    @Override
    public final ResultCode execute() {
        try {
            RequestHeaders response = sendRequest(uri, null, TIMEOUT_MS);
            ResultCode result = toResultCode(response);
            // Any result other than OK is returned unchanged, before the body is read.
            if (result != ResultCode.OK) {
                return result;
            }
            HttpBody body = ((HttpConnectionImpl) response).body;
            String text = body == null ? null : body.readText();
            // A missing body, or one with no text, counts as an invalid response rather than an
            // error.
            if (text == null) {
                return ResultCode.INVALID_RESPONSE;
            }
            return readDescription(text) ? ResultCode.OK : ResultCode.INVALID_RESPONSE;
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException | XmlPullParserException | IllegalArgumentException e) {
            return ResultCode.ERROR;
        }
    }

    /** Takes the first device's friendlyName, modelName, UDN and icon url; false without a name. */
    private boolean readDescription(String text) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(text));
        String name = null;
        String model = null;
        String id = null;
        String iconUrl = null;
        // Only start tags matter, and each field keeps its first occurrence, so later tags of the
        // same name cannot overwrite it.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            if ("friendlyName".equals(tag) && name == null) {
                name = parser.nextText().trim();
            } else if ("modelName".equals(tag) && model == null) {
                model = parser.nextText().trim();
            } else if ("UDN".equals(tag) && id == null) {
                // The UDN is "uuid:" followed by the id the device gives as ssdp_udn.
                id = parser.nextText().trim().replaceFirst("^uuid:", "");
            } else if ("url".equals(tag) && iconUrl == null) {
                iconUrl = parser.nextText().trim();
            }
        }
        // Without a name the endpoint is left untouched, and execute reports INVALID_RESPONSE.
        if (name == null || name.isEmpty()) {
            return false;
        }
        synchronized (endpoint) {
            endpoint.name = name;
            endpoint.label = model;
            endpoint.id = id;
            if (iconUrl != null && !iconUrl.isEmpty()) {
                endpoint.iconUri = Uri.parse(uri.resolve(iconUrl).toString());
            }
        }
        return true;
    }
}
