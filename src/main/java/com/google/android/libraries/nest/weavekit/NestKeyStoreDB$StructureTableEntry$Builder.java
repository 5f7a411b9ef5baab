/*
 * Builder for a structure-table entry holding a structure id string and a long fabric id; each
 * setter or clear calls copyOnWrite() and forwards to the message's same-named method, and getters
 * read the wrapped instance directly.
 */
package com.google.android.libraries.nest.weavekit;

import unnamed.ProtoByteString;
import unnamed.ProtoBuilder;

public final class NestKeyStoreDB$StructureTableEntry$Builder extends ProtoBuilder implements
    NestKeyStoreDB$StructureTableEntryOrBuilder {
  public NestKeyStoreDB$StructureTableEntry$Builder() {
    super(NestKeyStoreDB$StructureTableEntry.DEFAULT_INSTANCE);
  }

  public final NestKeyStoreDB$StructureTableEntry$Builder clearFabricId() {
    copyOnWrite();
    ((NestKeyStoreDB$StructureTableEntry) instance).clearFabricId();
    return this;
  }

  /**
   * Resets to the default instance's structure id.
   */
  public final NestKeyStoreDB$StructureTableEntry$Builder clearStructureId() {
    copyOnWrite();
    ((NestKeyStoreDB$StructureTableEntry) instance).clearStructureId();
    return this;
  }

  @Override
  public final long getFabricId() {
    return ((NestKeyStoreDB$StructureTableEntry) instance).getFabricId();
  }

  @Override
  public final String getStructureId() {
    return ((NestKeyStoreDB$StructureTableEntry) instance).getStructureId();
  }

  /**
   * Encodes the stored String to UTF-8 anew on each call.
   */
  @Override
  public final ProtoByteString getStructureIdBytes() {
    return ((NestKeyStoreDB$StructureTableEntry) instance).getStructureIdBytes();
  }

  /**
   * Stores any long, including 0 and negatives, with no check.
   */
  public final NestKeyStoreDB$StructureTableEntry$Builder setFabricId(long value) {
    copyOnWrite();
    ((NestKeyStoreDB$StructureTableEntry) instance).setFabricId(value);
    return this;
  }

  /**
   * A null value throws NullPointerException.
   */
  public final NestKeyStoreDB$StructureTableEntry$Builder setStructureId(String value) {
    copyOnWrite();
    ((NestKeyStoreDB$StructureTableEntry) instance).setStructureId(value);
    return this;
  }

  /**
   * Checked with checkByteStringIsUtf8, then decoded and stored as a String.
   */
  public final NestKeyStoreDB$StructureTableEntry$Builder setStructureIdBytes(ProtoByteString value) {
    copyOnWrite();
    ((NestKeyStoreDB$StructureTableEntry) instance).setStructureIdBytes(value);
    return this;
  }
}
