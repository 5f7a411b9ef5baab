/*
 * Read-only view of a KeyStoreData, implemented by both the message and its builder, so reading
 * code can accept either.
 */
package com.google.android.libraries.nest.weavekit;

import java.util.List;

import unnamed.ProtoMessageOrBuilder;

public interface NestKeyStoreDB$KeyStoreDataOrBuilder extends
    ProtoMessageOrBuilder {

  /**
   * Both implementations return UNRECOGNIZED for unknown numbers.
   */
  NestKeyStoreDB$SchemaVersion getSchemaVersion();

  int getSchemaVersionValue();

  List getKeyTableList();
  NestKeyStoreDB$KeyTableEntry getKeyTable(int index);
  int getKeyTableCount();

  List getStructureTableList();
  NestKeyStoreDB$StructureTableEntry getStructureTable(int index);
  int getStructureTableCount();
}
