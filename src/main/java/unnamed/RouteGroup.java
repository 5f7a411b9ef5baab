package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A speaker group seen as one route. Its device id is the group's id; members are the routes of
 * the devices in it, and leader the member that hosts the group session.
 */
public class RouteGroup extends CastRoute {
    public List members = new ArrayList();
    public CastRoute leader;

    public RouteGroup(String groupDeviceId, Clock clock) {
        super(clock);
        this.deviceId = groupDeviceId;
        this.groupId = groupDeviceId;
    }
}
