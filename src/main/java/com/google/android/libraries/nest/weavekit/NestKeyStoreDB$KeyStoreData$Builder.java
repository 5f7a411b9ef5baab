/*
 * Builds a KeyStoreData message: a schema version number plus two repeated lists, key-table
 * entries and structure-table entries. Each mutator calls copyOnWrite() and then forwards to the
 * package-private method of the same name on the wrapped instance, returning this so calls can be
 * chained. Readers forward to instance without calling copyOnWrite(). Null checks, enum-to-number
 * conversion and copying an unmodifiable list before editing all happen in the message class; the
 * builder itself adds no checks.
 */
package com.google.android.libraries.nest.weavekit;

import java.util.Collections;
import java.util.List;

import unnamed.ProtoBuilder;

public final class NestKeyStoreDB$KeyStoreData$Builder extends ProtoBuilder implements
    NestKeyStoreDB$KeyStoreDataOrBuilder {
  /**
   * Starts from the shared DEFAULT_INSTANCE, so a fresh builder reads schema version 0 and two
   * empty lists.
   */
  public NestKeyStoreDB$KeyStoreData$Builder() {
    super(NestKeyStoreDB$KeyStoreData.DEFAULT_INSTANCE);
  }

  /**
   * Hands values to ProtoMessageBase.addAll with the key list as target, after the message has
   * swapped an unmodifiable list for a modifiable copy.
   */
  public final NestKeyStoreDB$KeyStoreData$Builder addAllKeyTable(Iterable values) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).addAllKeyTable(values);
    return this;
  }

  public final NestKeyStoreDB$KeyStoreData$Builder addAllStructureTable(Iterable values) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).addAllStructureTable(values);
    return this;
  }

  /**
   * Inserts at index; a null value throws NullPointerException inside the message before the list
   * is touched.
   */
  public final NestKeyStoreDB$KeyStoreData$Builder addKeyTable(int index, NestKeyStoreDB$KeyTableEntry value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).addKeyTable(index, value);
    return this;
  }

  /**
   * Calls build() on the given builder at this moment and inserts the built entry.
   */
  public final NestKeyStoreDB$KeyStoreData$Builder addKeyTable(int index, NestKeyStoreDB$KeyTableEntry$Builder builderForValue) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).addKeyTable(index, (NestKeyStoreDB$KeyTableEntry) builderForValue.build());
    return this;
  }

  /**
   * Appends at the end; null throws NullPointerException.
   */
  public final NestKeyStoreDB$KeyStoreData$Builder addKeyTable(NestKeyStoreDB$KeyTableEntry value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).addKeyTable(value);
    return this;
  }

  public final NestKeyStoreDB$KeyStoreData$Builder addKeyTable(NestKeyStoreDB$KeyTableEntry$Builder builderForValue) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).addKeyTable((NestKeyStoreDB$KeyTableEntry) builderForValue.build());
    return this;
  }

  public final NestKeyStoreDB$KeyStoreData$Builder addStructureTable(int index, NestKeyStoreDB$StructureTableEntry value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).addStructureTable(index, value);
    return this;
  }

  public final NestKeyStoreDB$KeyStoreData$Builder addStructureTable(int index, NestKeyStoreDB$StructureTableEntry$Builder builderForValue) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).addStructureTable(index, (NestKeyStoreDB$StructureTableEntry) builderForValue.build());
    return this;
  }

  public final NestKeyStoreDB$KeyStoreData$Builder addStructureTable(NestKeyStoreDB$StructureTableEntry value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).addStructureTable(value);
    return this;
  }

  public final NestKeyStoreDB$KeyStoreData$Builder addStructureTable(NestKeyStoreDB$StructureTableEntry$Builder builderForValue) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).addStructureTable((NestKeyStoreDB$StructureTableEntry) builderForValue.build());
    return this;
  }

  /**
   * Assigns a fresh empty list rather than clearing in place, so a view taken earlier from
   * getKeyTableList keeps the old entries.
   */
  public final NestKeyStoreDB$KeyStoreData$Builder clearKeyTable() {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).clearKeyTable();
    return this;
  }

  /**
   * Sets the stored number to 0, which forNumber maps to SchemaVersion_NotSpecified.
   */
  public final NestKeyStoreDB$KeyStoreData$Builder clearSchemaVersion() {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).clearSchemaVersion();
    return this;
  }

  /**
   * Also assigns a new empty list, as clearKeyTable does.
   */
  public final NestKeyStoreDB$KeyStoreData$Builder clearStructureTable() {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).clearStructureTable();
    return this;
  }

  @Override
  public final NestKeyStoreDB$KeyTableEntry getKeyTable(int index) {
    return ((NestKeyStoreDB$KeyStoreData) instance).getKeyTable(index);
  }

  @Override
  public final int getKeyTableCount() {
    return ((NestKeyStoreDB$KeyStoreData) instance).getKeyTableCount();
  }

  /**
   * Read-only view over the list held at call time; edit through the add, set, remove and clear
   * methods.
   */
  @Override
  public final List getKeyTableList() {
    return Collections.unmodifiableList(((NestKeyStoreDB$KeyStoreData) instance).getKeyTableList());
  }

  /**
   * Maps the stored number through SchemaVersion.forNumber and falls back to UNRECOGNIZED: a
   * stored 7 gives UNRECOGNIZED while getSchemaVersionValue still returns 7.
   */
  @Override
  public final NestKeyStoreDB$SchemaVersion getSchemaVersion() {
    return ((NestKeyStoreDB$KeyStoreData) instance).getSchemaVersion();
  }

  @Override
  public final int getSchemaVersionValue() {
    return ((NestKeyStoreDB$KeyStoreData) instance).getSchemaVersionValue();
  }

  @Override
  public final NestKeyStoreDB$StructureTableEntry getStructureTable(
      int index) {
    return ((NestKeyStoreDB$KeyStoreData) instance).getStructureTable(index);
  }

  @Override
  public final int getStructureTableCount() {
    return ((NestKeyStoreDB$KeyStoreData) instance).getStructureTableCount();
  }

  @Override
  public final List getStructureTableList() {
    return Collections.unmodifiableList(
        ((NestKeyStoreDB$KeyStoreData) instance).getStructureTableList());
  }

  /**
   * Removes the entry at index once the message has made its list modifiable.
   */
  public final NestKeyStoreDB$KeyStoreData$Builder removeKeyTable(int index) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).removeKeyTable(index);
    return this;
  }

  public final NestKeyStoreDB$KeyStoreData$Builder removeStructureTable(int index) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).removeStructureTable(index);
    return this;
  }

  /**
   * Overwrites the entry at index; null throws NullPointerException.
   */
  public final NestKeyStoreDB$KeyStoreData$Builder setKeyTable(int index, NestKeyStoreDB$KeyTableEntry value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).setKeyTable(index, value);
    return this;
  }

  public final NestKeyStoreDB$KeyStoreData$Builder setKeyTable(int index, NestKeyStoreDB$KeyTableEntry$Builder builderForValue) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).setKeyTable(index, (NestKeyStoreDB$KeyTableEntry) builderForValue.build());
    return this;
  }

  /**
   * Stores value.getNumber(), so passing UNRECOGNIZED throws IllegalArgumentException; numbers
   * without a constant can only be set through setSchemaVersionValue.
   */
  public final NestKeyStoreDB$KeyStoreData$Builder setSchemaVersion(NestKeyStoreDB$SchemaVersion value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).setSchemaVersion(value);
    return this;
  }

  /**
   * Stores any int unchecked, e.g. 5, which getSchemaVersion then reports as UNRECOGNIZED.
   */
  public final NestKeyStoreDB$KeyStoreData$Builder setSchemaVersionValue(int value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).setSchemaVersionValue(value);
    return this;
  }

  public final NestKeyStoreDB$KeyStoreData$Builder setStructureTable(int index, NestKeyStoreDB$StructureTableEntry value) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).setStructureTable(index, value);
    return this;
  }

  public final NestKeyStoreDB$KeyStoreData$Builder setStructureTable(int index, NestKeyStoreDB$StructureTableEntry$Builder builderForValue) {
    copyOnWrite();
    ((NestKeyStoreDB$KeyStoreData) instance).setStructureTable(index, (NestKeyStoreDB$StructureTableEntry) builderForValue.build());
    return this;
  }
}
