/*
 * Ties one Cast route to a single application id. The constructor wires a message listener, a
 * CastChannel and a CastRouteManager around this session, with the manager built for the same
 * route, app id and namespaces. Three inherited DeviceRecord callbacks are extended so that each
 * reports state 6 to the device state listener: a result naming a different app, a suspension, and
 * a switch to an app that is not joinable.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Manages the connection between a device and a Cast application. */
public final class CastSession extends DeviceRecord {
  /** Tag the connection manager reads before it builds a group session; nothing sets it. */
  public static Object groupTag;

  public static final Logger2 LOGGER =
      Logger2.forName("beb");

  public final CastRouteManager connectionManager;
  public final Set joinedApps = new HashSet<>();
  /** The SessionListeners registered on this group session; told when the group changed. */
  public final Set listeners = new HashSet<>();
  private final String appId;

  public String sessionId;
  public final CastMessageListener castListener;

  public CastSession(Context context,
                     CastRoute device,
                     String appId,
                     List namespaces,
                     Object sessionListener,
                     DeviceStateListener stateListener,
                     byte[] unusedData,
                     byte[] unusedExtra) {
    super(context, device, sessionListener, stateListener, null, null);
    this.appId = appId;
    // The listener and channel are built before connectionManager is assigned;
    // DeviceMessageListener skips messages while connectionManager is still null.
    CastMessageListener castListener = new DeviceMessageListener(this);
    this.castListener = castListener;
    CastChannel castChannel = new CastChannel(this);
    CastRouteManager connectionManager = new CastRouteManager(
            new CallbackAdapter(this),
            device,
            appId,
            namespaces,
            context,
            castChannel,
            10000L,
            null,
            null,
            null,
            null);
    this.connectionManager = connectionManager;
  }


  @Override
  public final void onRequestResult(Task task) {
    Logger2 loggerFactory = LOGGER;
    LogBuilder logRecord;
    super.onRequestResult(task);
    // currentAppId is set by the base class's handling of the task, so the comparison must come
    // after the super call.
    if (!appId.equals(currentAppId)) {
      logRecord = (LogBuilder) ((LogBuilder) loggerFactory.atWarning()).atLine(157);
      String displayName = route.getDisplayName();
      CastRoute castRoute = route;
      logRecord.logMismatch(
              displayName, castRoute.routeId, castRoute.deviceId, currentAppId, appId);
      deviceStateListener.onDeviceStateChanged(this.route, 6);
    }
  }

  @Override
  public final void onSuspended(int cause) {
    // The listener is told before the base class handles the suspension.
    deviceStateListener.onDeviceStateChanged(route, 6);
    super.onSuspended(cause);
  }

  @Override
  public final void onApplicationChanged(
    ApplicationMetadata metadata) {
    super.onApplicationChanged(metadata);
    // joinable is read after the base class has processed the new metadata.
    if (!joinable) {
      ((LogBuilder) ((LogBuilder) LOGGER.atWarning()).atLine(156))
              .log(
                      "The current app on %s is not joinable. Removing the connection.",
                      route.getDisplayName());
      deviceStateListener.onDeviceStateChanged(route, 6);
    }
  }
}
