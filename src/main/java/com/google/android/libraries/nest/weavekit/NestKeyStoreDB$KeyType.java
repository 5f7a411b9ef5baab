/*
 * Numeric key-type codes 0 to 6 for key-table entries, plus UNRECOGNIZED for numbers outside that
 * set. forNumber maps a number to its constant or null, and KeyTableEntry.getKeyType turns that
 * null into UNRECOGNIZED; getNumber goes the other way and refuses UNRECOGNIZED.
 */
package com.google.android.libraries.nest.weavekit;

import unnamed.EnumVerifiers;
import unnamed.EnumResolver;
import unnamed.NumberEnum;
import unnamed.EnumResolverFactory;
import unnamed.EnumValueVerifier;

public enum NestKeyStoreDB$KeyType implements NumberEnum {
  KeyType_NotSpecified(0),
  KeyType_EpochKey(1),
  KeyType_AppGroupMasterKey(2),
  KeyType_StructureAccessToken(3),
  KeyType_ServiceAuthToken(4),
  KeyType_ClientRootKey(5),
  KeyType_ServiceRootKey(6),
  /**
   * Sentinel holding -1; forNumber never returns it and it has no usable number.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * Compile-time constants equal to each constant's number, usable as switch case labels.
   */
  public static final int KeyType_NotSpecified_VALUE = 0;
  public static final int KeyType_EpochKey_VALUE = 1;
  public static final int KeyType_AppGroupMasterKey_VALUE = 2;
  public static final int KeyType_StructureAccessToken_VALUE = 3;
  public static final int KeyType_ServiceAuthToken_VALUE = 4;
  public static final int KeyType_ClientRootKey_VALUE = 5;
  public static final int KeyType_ServiceRootKey_VALUE = 6;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  public static NestKeyStoreDB$KeyType forNumber(int value) {
    switch (value) {
      case 0: return KeyType_NotSpecified;
      case 1: return KeyType_EpochKey;
      case 2: return KeyType_AppGroupMasterKey;
      case 3: return KeyType_StructureAccessToken;
      case 4: return KeyType_ServiceAuthToken;
      case 5: return KeyType_ClientRootKey;
      case 6: return KeyType_ServiceRootKey;
      // Any other number, including -1, gives null rather than UNRECOGNIZED.
      default: return null;
    }
  }

  public static EnumResolverFactory internalGetValueMap() {
    return internalValueMap;
  }
  private static final EnumResolverFactory internalValueMap =
      new EnumResolver(1);

  public static EnumValueVerifier internalGetVerifier() {
    return EnumVerifiers.keyTypeVerifier;
  }

  /**
   * Prints the number, not the constant name; on UNRECOGNIZED it throws because getNumber does.
   */
  @Override
  public final String toString() {
    return Integer.toString(getNumber());
  }

  private final int value;

  private NestKeyStoreDB$KeyType(int value) {
    this.value = value;
  }
}
