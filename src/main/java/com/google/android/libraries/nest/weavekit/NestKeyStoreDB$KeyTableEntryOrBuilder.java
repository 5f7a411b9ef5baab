/*
 * Read accessors of a key-table entry, implemented by both the message and its builder.
 */
package com.google.android.libraries.nest.weavekit;

import unnamed.ProtoByteString;
import unnamed.ProtoMessageOrBuilder;

public interface NestKeyStoreDB$KeyTableEntryOrBuilder extends
    ProtoMessageOrBuilder {

  NestKeyStoreDB$KeyType getKeyType();

  int getKeyTypeValue();

  int getWeaveKeyId();

  String getStructureId();

  /**
   * UTF-8 encoding of getStructureId.
   */
  ProtoByteString getStructureIdBytes();

  int getAppGroupGlobalId();

  long getEpochStartTime();

  ProtoByteString getKeyData();
}
