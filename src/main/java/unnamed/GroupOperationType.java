/*
 * Kinds of group operation named in group-operation broadcasts.
 */
package unnamed;

public enum GroupOperationType {
  CREATE,
  EDIT,
  DELETE,
  DISCOVER,
  LINKING,
  STEREO_PAIRING,
  DEVICE_GROUP_UPDATE
}
