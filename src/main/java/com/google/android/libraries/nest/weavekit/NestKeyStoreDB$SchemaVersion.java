/*
 * Schema-version codes for KeyStoreData: 0 unspecified, 1 for V1, and UNRECOGNIZED for anything
 * else, with forNumber returning null for unknown numbers and getNumber refusing UNRECOGNIZED.
 */
package com.google.android.libraries.nest.weavekit;

import unnamed.EnumVerifiers;
import unnamed.EnumResolver;
import unnamed.NumberEnum;
import unnamed.EnumResolverFactory;
import unnamed.EnumValueVerifier;

public enum NestKeyStoreDB$SchemaVersion implements NumberEnum {
  SchemaVersion_NotSpecified(0),
  SchemaVersion_V1(1),
  UNRECOGNIZED(-1),
  ;

  public static final int SchemaVersion_NotSpecified_VALUE = 0;
  public static final int SchemaVersion_V1_VALUE = 1;


  /**
   * Throws IllegalArgumentException for UNRECOGNIZED instead of returning its -1.
   */
  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  public static NestKeyStoreDB$SchemaVersion forNumber(int value) {
    switch (value) {
      case 0: return SchemaVersion_NotSpecified;
      case 1: return SchemaVersion_V1;
      // E.g. forNumber(2) gives null, which KeyStoreData.getSchemaVersion reports as UNRECOGNIZED.
      default: return null;
    }
  }

  public static EnumResolverFactory internalGetValueMap() {
    return internalValueMap;
  }
  private static final EnumResolverFactory internalValueMap =
      new EnumResolver(0);

  public static EnumValueVerifier internalGetVerifier() {
    return EnumVerifiers.schemaVersionVerifier;
  }

  /**
   * Returns the number as text and throws for UNRECOGNIZED.
   */
  @Override
  public final String toString() {
    return Integer.toString(getNumber());
  }

  private final int value;

  private NestKeyStoreDB$SchemaVersion(int value) {
    this.value = value;
  }
}
