/*
 * Read accessors for a structure-table entry, shared by the message and its builder.
 */
package com.google.android.libraries.nest.weavekit;

import unnamed.ProtoByteString;
import unnamed.ProtoMessageOrBuilder;

public interface NestKeyStoreDB$StructureTableEntryOrBuilder extends
    ProtoMessageOrBuilder {

  String getStructureId();

  ProtoByteString getStructureIdBytes();

  long getFabricId();
}
