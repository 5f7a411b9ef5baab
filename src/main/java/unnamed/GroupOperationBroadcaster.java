/*
 * Packs a group operation's type and result, the current time, and an optional group name and id
 * into a local broadcast with action group-operation. The name and id extras are added only when
 * non-empty, so receivers see them as absent rather than empty. The type and result enums go in as
 * Serializable extras.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Broadcasts status of group-related operations. */
public final class GroupOperationBroadcaster {

  public static final Logger2 LOGGER =
      Logger2.forName("bdw");


  public final Map pendingOperations = new HashMap<>();
  public final Set activeGroups = new HashSet<>();

  private final LocalBroadcastManager broadcastManager;

  public GroupOperationBroadcaster(LocalBroadcastManager broadcastManager) {
    this.broadcastManager = broadcastManager;
  }

  public final void broadcastOperation(
      GroupOperationType operation,
      GroupOperationResult result,
      String groupName,
      String groupId) {
    Intent updateIntent = new Intent("group-operation");
    updateIntent.putExtra("group-operation-type", operation);
    updateIntent.putExtra("group-operation-result", result);
    // System.currentTimeMillis() is wall-clock time, so it follows changes to the device clock.
    updateIntent.putExtra("group-operation-timestamp", System.currentTimeMillis());
    if (!TextUtils.isEmpty(groupName)) {
      updateIntent.putExtra("group-name", groupName);
    }
    if (!TextUtils.isEmpty(groupId)) {
      updateIntent.putExtra("group-id", groupId);
    }

    broadcastManager.sendBroadcast(updateIntent);
  }
}
