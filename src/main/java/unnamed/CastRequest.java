/*
 * Sends one setup request to a cast device over the setup namespace and matches the device's reply
 * back to it. send builds a JSON message holding the request type's endpoint, a wrapping request
 * id, a local authorization token and optional data, adds the request to the connection's
 * pendingRequests and sends it on the connection's channel. Replies arrive in onMessageReceived,
 * which accepts only a matching namespace, type and request id and then ends in successCallback or
 * errorCallback. logResult turns outcomes on cloud routes into a CastRequestLog metric event.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public final class CastRequest implements EventListener2 {
    private static final Logger2 logger = Logger2.getLogger("bde");
    /**
     * Starts at 999, so the first request id handed out is 999.
     */
    private static final AtomicInteger requestCounter = new AtomicInteger(999);
    /**
     * Counts 401 replies for this request.
     */
    private int retryCount = 0;
    public final ScriptEnvironment clientMetrics;
    public final DeviceRecord connection;
    private final String deviceId;
    public final RequestType requestType;
    /**
     * Sent as the message "type", and a reply must carry the same type to be accepted.
     */
    public final String endpoint;
    public final int requestId;
    public final String senderId;
    private final String receiverId;
    private final JSONObject data;
    private final Consumer successCallback;
    public final Consumer errorCallback;

    /**
     * The endpoint is chosen by RequestType ordinal, so reordering the enum changes which endpoint
     * each request uses. Several ordinals share one endpoint, such as 16 and 17, which both send
     * assistant/a11y_mode.
     */
    private CastRequest(ScriptEnvironment clientMetrics, DeviceRecord connection, String deviceId, RequestType requestType, String senderId, String receiverId, JSONObject data, Consumer successCallback, Consumer errorCallback, byte[] unused) {
        // Throws NullPointerException for a null connection before any field is set.
        connection.getClass();
        this.clientMetrics = clientMetrics;
        this.connection = connection;
        this.deviceId = deviceId;
        this.requestType = requestType;
        String endpoint;
        switch (requestType.ordinal()) {
            case 2:
                endpoint = "eureka_info";
                break;
            case 3:
                endpoint = "set_eureka_info";
                break;
            case 16:
            case 17:
                endpoint = "assistant/a11y_mode";
                break;
            case 18:
                endpoint = "forget_wifi";
                break;
            case 19:
            case 20:
                endpoint = "assistant/notifications";
                break;
            case 21:
                endpoint = "get_app_device_id";
                break;
            case 22:
                endpoint = "supported_locales";
                break;
            case 23:
                endpoint = "supported_timezones";
                break;
            case 24:
            case 57:
                endpoint = "ultrasound/enable";
                break;
            case 25:
                endpoint = "user_eq/set_equalizer";
                break;
            case 26:
                endpoint = "assistant/check_ready_status";
                break;
            case 27:
                endpoint = "offer";
                break;
            case 34:
                endpoint = "NOTICE.html.gz";
                break;
            case 36:
                endpoint = "reboot";
                break;
            case 37:
                endpoint = "multizone/join_group";
                break;
            case 39:
                endpoint = "multizone/disband_group";
                break;
            case 40:
                endpoint = "multizone/leave_group";
                break;
            case 43:
                endpoint = "multizone/set_audio_output_delay";
                break;
            case 50:
                endpoint = "assistant/alarms";
                break;
            case 51:
            case 52:
                endpoint = "assistant/alarms/volume";
                break;
            case 53:
                endpoint = "assistant/alarms/delete";
                break;
            case 54:
                endpoint = "assistant/set_night_mode_params";
                break;
            case 55:
            case 56:
                endpoint = "assistant/set_light_eq_params";
                break;
            case 58:
                endpoint = "assistant/set_display_theme_params";
                break;
            default:
                // An unmapped ordinal logs at fatal level and falls back to the endpoint "/".
                Log2.log(LogUtil.FATAL_LEVEL, "Unsupported request.", ']', CastLogs.logger);
                endpoint = "/";
                break;
        }
        this.endpoint = endpoint;

        // Request ids wrap around below 65535.
        int requestId = requestCounter.getAndUpdate(i -> (i + 1) % 65535);
        // Example: the update returns 65534 and stores 65535 modulo 65535, which is 0.
        // The next id is 0, so ids after the first wrap run from 0 to 65534.
        this.requestId = requestId;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.data = data;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    /**
     * Does nothing for routes that are not cloud routes. Otherwise it builds a CastRequestLog with
     * connectionType 1 and the request type, adds statusCode and responseCode only when they are
     * non-null, and logs it through a ChipLogBuilder against clientMetrics.
     */
    public static void logResult(ScriptEnvironment clientMetrics, DeviceRecord controller, RequestType requestType, Status status, Integer httpResponseCode) {
        // Metrics are only logged for cloud connections.
        if (controller.route.isCloud()) {
            ProtoBuilder builder = CastRequestLog.DEFAULT_INSTANCE.createBuilder();
            // Protobuf-lite builders need copyOnWrite before each direct write to
            // builder.instance, so the builder edits its own copy.
            builder.copyOnWrite();

            // Set the connection type
            CastRequestLog instance = (CastRequestLog) builder.instance;
            instance.connectionType = 1;
            int bits = instance.bitField0;
            // Holds for ordinal 2, whose case leaves the value unchanged.
            int requestTypeNumber = 2;
            instance.bitField0 = bits | 2;

            // Set the request type
            switch (requestType.ordinal()) {
                case 2:
                    break;
                case 3:
                    requestTypeNumber = 3;
                    break;
                case 16:
                    requestTypeNumber = 8;
                    break;
                case 17:
                    requestTypeNumber = 7;
                    break;
                case 18:
                    requestTypeNumber = 4;
                    break;
                case 19:
                    requestTypeNumber = 6;
                    break;
                case 20:
                    requestTypeNumber = 5;
                    break;
                case 21:
                    requestTypeNumber = 9;
                    break;
                case 22:
                    requestTypeNumber = 10;
                    break;
                case 23:
                    requestTypeNumber = 11;
                    break;
                case 24:
                    requestTypeNumber = 13;
                    break;
                case 25:
                    requestTypeNumber = 14;
                    break;
                case 26:
                    requestTypeNumber = 15;
                    break;
                case 27:
                    requestTypeNumber = 16;
                    break;
                case 34:
                    requestTypeNumber = 23;
                    break;
                case 36:
                    requestTypeNumber = 17;
                    break;
                case 37:
                    requestTypeNumber = 24;
                    break;
                case 39:
                    requestTypeNumber = 25;
                    break;
                case 40:
                    requestTypeNumber = 26;
                    break;
                case 43:
                    requestTypeNumber = 29;
                    break;
                case 50:
                    requestTypeNumber = 18;
                    break;
                case 51:
                    requestTypeNumber = 19;
                    break;
                case 52:
                    requestTypeNumber = 20;
                    break;
                case 53:
                    requestTypeNumber = 21;
                    break;
                case 54:
                    requestTypeNumber = 22;
                    break;
                case 55:
                    requestTypeNumber = 28;
                    break;
                case 56:
                    requestTypeNumber = 27;
                    break;
                case 57:
                    requestTypeNumber = 12;
                    break;
                case 58:
                    requestTypeNumber = 30;
                    break;
                default:
                    Log2.log(LogUtil.FATAL_LEVEL, "Unsupported request.", '\\', CastLogs.logger);
                    requestTypeNumber = 1;
                    break;
            }
            builder.copyOnWrite();
            CastRequestLog instance1 = (CastRequestLog) builder.instance;
            // The table is one-based and the stored value zero-based. Example: ordinal 2 keeps 2
            // and stores 1; ordinal 3 stores 2; the default 1 stores 0.
            requestTypeNumber--;
            instance1.requestType = requestTypeNumber;
            instance1.bitField0 = 1 | instance1.bitField0;

            // Set the request status
            if (status != null) {
                int statusCode = status.getStatusCode();
                builder.copyOnWrite();
                CastRequestLog instance2 = (CastRequestLog) builder.instance;
                // Each optional field also sets its own bit in bitField0: 4 for statusCode and 8
                // for responseCode.
                instance2.bitField0 = 4 | instance2.bitField0;
                instance2.statusCode = statusCode;
            }

            // Set the response code
            if (httpResponseCode != null) {
                int responseCode = httpResponseCode;
                builder.copyOnWrite();
                CastRequestLog instance2 = (CastRequestLog) builder.instance;
                instance2.bitField0 |= 8;
                instance2.responseCode = responseCode;
            }

            ChipLogBuilder logBuilder = ChipLogBuilder.create(926);
            CastRequestLog requestLog = (CastRequestLog) builder.build();
            ((SetupEvent) logBuilder.setupEvent).userRole = requestLog;
            logBuilder.log(clientMetrics);
        }
    }

    /**
     * executor, requestType and both callbacks must be non-null, or getClass throws
     * NullPointerException. A null connection or route goes straight to errorCallback with no
     * metric. A cloud route with a deviceId logs a 401 result and fails at once. Every other
     * request is sent on the local channel.
     */
    public static void send(ScriptEnvironment clientMetrics, DeviceRecord connection, String deviceId, Executor3 executor, RequestType requestType, JSONObject data, Consumer successCallback, Consumer errorCallback) {
        executor.getClass();
        requestType.getClass();
        successCallback.getClass();
        errorCallback.getClass();

        if (connection != null) {
            CastRoute route = connection.route;
            if (route != null) {
                if (route.isCloud() && deviceId != null) {
                    logResult(clientMetrics, connection, requestType, null, 401);
                    errorCallback.accept(new CastRequestException(new Throwable()));
                    return;
                }

                // The setup namespace is stored as senderId and "receiver-0" as the receiver;
                // replies must arrive on this namespace.
                CastRequest req = new CastRequest(clientMetrics, connection, deviceId, requestType, "urn:x-cast:com.google.cast.setup", "receiver-0", data, successCallback, errorCallback, null);

                String castLocalAuthorizationToken = Executor3.getLocalAuthorizationToken();

                JSONObject messageObject = new JSONObject();
                try {
                    // The message carries type, request_id, the local authorization token and,
                    // only when data is non-null, data.
                    messageObject.put("type", req.endpoint);
                    messageObject.put("request_id", req.requestId);
                    messageObject.put("cast_local_authorization_token", castLocalAuthorizationToken);
                    JSONObject requestObject = req.data;
                    if (requestObject != null) {
                        messageObject.put("data", requestObject);
                    }
                    // Added to pendingRequests before the channel check, so the request is pending
                    // even when the channel is not ready and the callback gets RESULT_API_NOT_CONNECTED at once.
                    req.connection.pendingRequests.add(req);
                    OnceGuard.getInstance();
                    DeviceRecord target = req.connection;
                    String namespace = req.senderId;
                    String message = messageObject.toString();
                    String receiverId = req.receiverId;
                    ResultCallback callback = new ResultCallback2(req, 1);
                    if (!target.isChannelReady(namespace, target)) {
                        callback.onResult(Status.RESULT_API_NOT_CONNECTED);
                        return;
                    }
                    // The result handler wraps the same callback that a channel that is not ready
                    // would get directly.
                    target.channel.send(namespace, message, new TaskResultHandler2(callback, 1), receiverId);
                    return;
                } catch (JSONException e) {
                    // A JSON build failure logs a result with no status or code and reports
                    // through errorCallback.
                    logResult(req.clientMetrics, req.connection, req.requestType, null, null);
                    req.errorCallback.accept(new CastRequestException(e));
                    return;
                }
            }
        }
        // Reached only when connection or route is null.
        errorCallback.accept(new CastRequestException(new Throwable()));
    }

    @Override
    public final void onCancelled() {
        // Leaves pendingRequests before errorCallback runs, and logs no metric.
        this.connection.removeRequest(this);
        this.errorCallback.accept(new CastRequestException(new Throwable()));
    }

    @Override
    public final void onMessageReceived(String receivedSenderId, String receivedType, int receivedRequestId, String receivedData) {
        if (Objects.equals(receivedSenderId, this.senderId) && Objects.equals(receivedType, this.endpoint) && receivedRequestId == this.requestId) {
            JSONObject dataJson;
            try {
                dataJson = new JSONObject(receivedData);
                int responseCode = dataJson.getInt("response_code");

                switch (responseCode) {
                    case 200:
                        this.recordResult();
                        logResult(this.clientMetrics, this.connection, this.requestType, Status.RESULT_SUCCESS, responseCode);
                        break;
                    case 401:
                        // Give up after repeated authorization failures.
                        if (++this.retryCount > 2) {
                            ((LogBuilder) ((LogBuilder) logger.atWarning()).atLine(87)).logFormat("Unable to get the lat token for device id %s", this.deviceId);
                            logResult(this.clientMetrics, this.connection, this.requestType, Status.RESULT_SUCCESS, 401);
                            this.connection.removeRequest(this);
                            this.errorCallback.accept(new CastRequestException(new Throwable()));
                        }
                        // The first two 401s are ignored and leave the request pending. The
                        // third removes it and calls errorCallback.
                        return;
                    default:
                        this.recordResult();
                        logResult(this.clientMetrics, this.connection, this.requestType, Status.RESULT_SUCCESS, responseCode);
                        break;
                }
                // Reached only for a 200 reply or another code that is not 401.
                this.connection.removeRequest(this);
            } catch (Exception e) {
                this.recordResult();
                logResult(this.clientMetrics, this.connection, this.requestType, Status.RESULT_SUCCESS, 601);
                ((LogBuilder) ((LogBuilder) logger.atWarning()).atLine(86)).logFormat("Unable to parse cast device response for namespace: %s, message: %s", receivedSenderId, receivedData);
                this.connection.removeRequest(this);
                this.errorCallback.accept(new CastRequestException(e));
                return;
            }
            // Runs outside the try, so an exception from successCallback reaches the caller
            // instead of errorCallback.
            this.successCallback.accept(dataJson);
        }
    }

    public final void recordResult() {
        // Uses the CAST_V2_LOCAL_ prefix for routes that are not cloud routes and CAST_V2_CLOUD_
        // for cloud routes, each combined with requestType.
        if (!this.connection.route.isCloud()) {
            OnceGuard.getInstance();
            EnumLogUtil.appendEnumName("CAST_V2_LOCAL_", this.requestType);
            return;
        }
        OnceGuard.getInstance();
        EnumLogUtil.appendEnumName("CAST_V2_CLOUD_", this.requestType);
    }
}
