/*
 * Builder for a single key-table entry: key type, key id, structure id, app-group id, epoch start
 * time and key bytes. Every setter and clear calls copyOnWrite() and forwards to the same-named
 * method on the wrapped instance, returning this for chaining; getters read instance without
 * calling copyOnWrite(). Null checks and the UTF-8 check live in the message's setters.
 */
package com.google.android.libraries.nest.weavekit;

import unnamed.ProtoByteString;
import unnamed.ProtoBuilder;

public final class NestKeyStoreDB$KeyTableEntry$Builder extends ProtoBuilder implements
    NestKeyStoreDB$KeyTableEntryOrBuilder {
  /**
   * Begins from DEFAULT_INSTANCE, so each field reads as the message constructor's default until
   * set.
   */
  public NestKeyStoreDB$KeyTableEntry$Builder() {
    super(NestKeyStoreDB$KeyTableEntry.DEFAULT_INSTANCE);
  }

  public final NestKeyStoreDB$KeyTableEntry$Builder clearAppGroupGlobalId() {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).clearAppGroupGlobalId();
    return this;
  }

  public final NestKeyStoreDB$KeyTableEntry$Builder clearEpochStartTime() {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).clearEpochStartTime();
    return this;
  }

  /**
   * Resets to the default instance's key bytes.
   */
  public final NestKeyStoreDB$KeyTableEntry$Builder clearKeyData() {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).clearKeyData();
    return this;
  }

  public final NestKeyStoreDB$KeyTableEntry$Builder clearKeyType() {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).clearKeyType();
    return this;
  }

  /**
   * Resets to the default instance's structure id rather than to a literal.
   */
  public final NestKeyStoreDB$KeyTableEntry$Builder clearStructureId() {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).clearStructureId();
    return this;
  }

  public final NestKeyStoreDB$KeyTableEntry$Builder clearWeaveKeyId() {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).clearWeaveKeyId();
    return this;
  }

  @Override
  public final int getAppGroupGlobalId() {
    return ((NestKeyStoreDB$KeyTableEntry) instance).getAppGroupGlobalId();
  }

  @Override
  public final long getEpochStartTime() {
    return ((NestKeyStoreDB$KeyTableEntry) instance).getEpochStartTime();
  }

  @Override
  public final ProtoByteString getKeyData() {
    return ((NestKeyStoreDB$KeyTableEntry) instance).getKeyData();
  }

  /**
   * Returns UNRECOGNIZED for any stored number outside 0 to 6, e.g. 9.
   */
  @Override
  public final NestKeyStoreDB$KeyType getKeyType() {
    return ((NestKeyStoreDB$KeyTableEntry) instance).getKeyType();
  }

  @Override
  public final int getKeyTypeValue() {
    return ((NestKeyStoreDB$KeyTableEntry) instance).getKeyTypeValue();
  }

  @Override
  public final String getStructureId() {
    return ((NestKeyStoreDB$KeyTableEntry) instance).getStructureId();
  }

  /**
   * Re-encodes the stored String to UTF-8 on every call.
   */
  @Override
  public final ProtoByteString getStructureIdBytes() {
    return ((NestKeyStoreDB$KeyTableEntry) instance).getStructureIdBytes();
  }

  @Override
  public final int getWeaveKeyId() {
    return ((NestKeyStoreDB$KeyTableEntry) instance).getWeaveKeyId();
  }

  public final NestKeyStoreDB$KeyTableEntry$Builder setAppGroupGlobalId(int value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).setAppGroupGlobalId(value);
    return this;
  }

  /**
   * Stores any long unchanged; there is no range check.
   */
  public final NestKeyStoreDB$KeyTableEntry$Builder setEpochStartTime(long value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).setEpochStartTime(value);
    return this;
  }

  /**
   * Null throws NullPointerException; otherwise the given ByteString is stored as is.
   */
  public final NestKeyStoreDB$KeyTableEntry$Builder setKeyData(ProtoByteString value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).setKeyData(value);
    return this;
  }

  /**
   * Stores value.getNumber(); UNRECOGNIZED throws IllegalArgumentException.
   */
  public final NestKeyStoreDB$KeyTableEntry$Builder setKeyType(NestKeyStoreDB$KeyType value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).setKeyType(value);
    return this;
  }

  /**
   * Accepts any int, e.g. 9: getKeyTypeValue then returns 9 and getKeyType returns UNRECOGNIZED.
   */
  public final NestKeyStoreDB$KeyTableEntry$Builder setKeyTypeValue(int value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).setKeyTypeValue(value);
    return this;
  }

  /**
   * Null throws NullPointerException.
   */
  public final NestKeyStoreDB$KeyTableEntry$Builder setStructureId(String value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).setStructureId(value);
    return this;
  }

  /**
   * Runs checkByteStringIsUtf8 on the bytes, then decodes them as UTF-8 and stores only the
   * resulting String.
   */
  public final NestKeyStoreDB$KeyTableEntry$Builder setStructureIdBytes(ProtoByteString value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).setStructureIdBytes(value);
    return this;
  }

  /**
   * Stores any int, zero and negatives included.
   */
  public final NestKeyStoreDB$KeyTableEntry$Builder setWeaveKeyId(int value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyTableEntry) instance).setWeaveKeyId(value);
    return this;
  }
}
