package com.google.android.libraries.nest.weavekit;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.ProtoMessageBase;
import unnamed.DefaultInstanceParser;
import unnamed.ProtoByteString;
import unnamed.ProtoCodedInput;
import unnamed.ProtoExtensionRegistry;
import unnamed.ProtoMethod;
import unnamed.ProtoList;
import unnamed.ProtoMessageParser;
import unnamed.StreamParser;

public final class NestKeyStoreDB$KeyStoreData extends ProtoMessageParser implements NestKeyStoreDB$KeyStoreDataOrBuilder {
  public static final int SCHEMA_VERSION_FIELD_NUMBER = 1;
  private int schemaVersion_;
  public static final int KEY_TABLE_FIELD_NUMBER = 2;
  private ProtoList keyTable_;
  public static final int STRUCTURE_TABLE_FIELD_NUMBER = 3;
  private ProtoList structureTable_;
  static final NestKeyStoreDB$KeyStoreData DEFAULT_INSTANCE;
  private static volatile StreamParser PARSER;

  private NestKeyStoreDB$KeyStoreData() {
    schemaVersion_ = 0;
    keyTable_ = ProtoMessageParser.emptyProtobufList();
    structureTable_ = ProtoMessageParser.emptyProtobufList();
  }

  final void setSchemaVersion(NestKeyStoreDB$SchemaVersion value) {
    schemaVersion_ = value.getNumber();
  }

  final void setSchemaVersionValue(int value) {
    schemaVersion_ = value;
  }

  final void clearSchemaVersion() {
    schemaVersion_ = 0;
  }

  private final void ensureKeyTableIsMutable() {
    ProtoList tmp = keyTable_;
    if (!tmp.isModifiable()) {
      keyTable_ =
          ProtoMessageParser.mutableCopy(tmp);
    }
  }

  final void setKeyTable(
      int index, NestKeyStoreDB$KeyTableEntry value) {
    if (value == null) { throw new NullPointerException(); }
    ensureKeyTableIsMutable();
    keyTable_.set(index, value);
  }

  final void addKeyTable(NestKeyStoreDB$KeyTableEntry value) {
    if (value == null) { throw new NullPointerException(); }
    ensureKeyTableIsMutable();
    keyTable_.add(value);
  }

  final void addKeyTable(
      int index, NestKeyStoreDB$KeyTableEntry value) {
    if (value == null) { throw new NullPointerException(); }
    ensureKeyTableIsMutable();
    keyTable_.add(index, value);
  }

  final void addAllKeyTable(
      Iterable values) {
    ensureKeyTableIsMutable();
    ProtoMessageBase.addAll(values, keyTable_);
  }

  final void clearKeyTable() {
    keyTable_ = ProtoMessageParser.emptyProtobufList();
  }

  final void removeKeyTable(int index) {
    ensureKeyTableIsMutable();
    keyTable_.remove(index);
  }

  private final void ensureStructureTableIsMutable() {
    ProtoList tmp =
        structureTable_;
    if (!tmp.isModifiable()) {
      structureTable_ =
          ProtoMessageParser.mutableCopy(tmp);
    }
  }

  final void setStructureTable(
      int index, NestKeyStoreDB$StructureTableEntry value) {
    if (value == null) { throw new NullPointerException(); }
    ensureStructureTableIsMutable();
    structureTable_.set(index, value);
  }

  final void addStructureTable(NestKeyStoreDB$StructureTableEntry value) {
    if (value == null) { throw new NullPointerException(); }
    ensureStructureTableIsMutable();
    structureTable_.add(value);
  }

  final void addStructureTable(
      int index, NestKeyStoreDB$StructureTableEntry value) {
    if (value == null) { throw new NullPointerException(); }
    ensureStructureTableIsMutable();
    structureTable_.add(index, value);
  }

  final void addAllStructureTable(
      Iterable values) {
    ensureStructureTableIsMutable();
    ProtoMessageBase.addAll(values, structureTable_);
  }

  final void clearStructureTable() {
    structureTable_ = ProtoMessageParser.emptyProtobufList();
  }

  final void removeStructureTable(int index) {
    ensureStructureTableIsMutable();
    structureTable_.remove(index);
  }

  public static NestKeyStoreDB$KeyStoreData parseFrom(ByteBuffer data) {
    return (NestKeyStoreDB$KeyStoreData) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NestKeyStoreDB$KeyStoreData parseFrom(
      ByteBuffer data, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$KeyStoreData) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NestKeyStoreDB$KeyStoreData parseFrom(ProtoByteString data) {
    return (NestKeyStoreDB$KeyStoreData) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NestKeyStoreDB$KeyStoreData parseFrom(
      ProtoByteString data, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$KeyStoreData) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NestKeyStoreDB$KeyStoreData parseFrom(byte[] data) {
    return (NestKeyStoreDB$KeyStoreData) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NestKeyStoreDB$KeyStoreData parseFrom(
      byte[] data, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$KeyStoreData) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NestKeyStoreDB$KeyStoreData parseFrom(InputStream input) {
    return (NestKeyStoreDB$KeyStoreData) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NestKeyStoreDB$KeyStoreData parseFrom(
      InputStream input, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$KeyStoreData) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NestKeyStoreDB$KeyStoreData parseFrom(ProtoCodedInput input) {
    return (NestKeyStoreDB$KeyStoreData) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NestKeyStoreDB$KeyStoreData parseFrom(
      ProtoCodedInput input, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$KeyStoreData) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NestKeyStoreDB$KeyStoreData parseDelimitedFrom(InputStream input) {
    return (NestKeyStoreDB$KeyStoreData) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NestKeyStoreDB$KeyStoreData parseDelimitedFrom(
      InputStream input, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$KeyStoreData) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NestKeyStoreDB$KeyStoreData$Builder newBuilder() {
    return (NestKeyStoreDB$KeyStoreData$Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static NestKeyStoreDB$KeyStoreData$Builder newBuilder(NestKeyStoreDB$KeyStoreData prototype) {
    return (NestKeyStoreDB$KeyStoreData$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }
  @Override
  protected final Object dynamicMethod(
      ProtoMethod method,
      Object arg0, Object arg1) {
    ProtoMethod ignoredMethod = ProtoMethod.GET_MEMOIZED_IS_INITIALIZED;
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[] {
          "schemaVersion_",
          "keyTable_",
          NestKeyStoreDB$KeyTableEntry.class,
          "structureTable_",
          NestKeyStoreDB$StructureTableEntry.class,
        };
        String info =
            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\f\u0002\u001b" +
            "\u0003\u001b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new NestKeyStoreDB$KeyStoreData();
      }
      case 4: {
        return new NestKeyStoreDB$KeyStoreData$Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        StreamParser parser = PARSER;
        if (parser == null) {
          synchronized (NestKeyStoreDB$KeyStoreData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }
  static {
    NestKeyStoreDB$KeyStoreData defaultInstance = new NestKeyStoreDB$KeyStoreData();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessageParser.registerDefaultInstance(NestKeyStoreDB$KeyStoreData.class, defaultInstance);
  }

  public static NestKeyStoreDB$KeyStoreData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static StreamParser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }


  @Override
  public final NestKeyStoreDB$SchemaVersion getSchemaVersion() {
    NestKeyStoreDB$SchemaVersion result = NestKeyStoreDB$SchemaVersion.forNumber(schemaVersion_);
    return result == null ? NestKeyStoreDB$SchemaVersion.UNRECOGNIZED : result;
  }

  @Override
  public final int getSchemaVersionValue() {
    return schemaVersion_;
  }

  @Override
  public final List getKeyTableList() {
    return keyTable_;
  }
  public final List
      getKeyTableOrBuilderList() {
    return keyTable_;
  }
  @Override
  public final int getKeyTableCount() {
    return keyTable_.size();
  }
  @Override
  public final NestKeyStoreDB$KeyTableEntry getKeyTable(int index) {
    return (NestKeyStoreDB$KeyTableEntry) keyTable_.get(index);
  }
  public final NestKeyStoreDB$KeyTableEntryOrBuilder getKeyTableOrBuilder(
      int index) {
    return (NestKeyStoreDB$KeyTableEntryOrBuilder) keyTable_.get(index);
  }


  @Override
  public final List getStructureTableList() {
    return structureTable_;
  }
  public final List
      getStructureTableOrBuilderList() {
    return structureTable_;
  }
  @Override
  public final int getStructureTableCount() {
    return structureTable_.size();
  }
  @Override
  public final NestKeyStoreDB$StructureTableEntry getStructureTable(int index) {
    return (NestKeyStoreDB$StructureTableEntry) structureTable_.get(index);
  }
  public final NestKeyStoreDB$StructureTableEntryOrBuilder getStructureTableOrBuilder(
      int index) {
    return (NestKeyStoreDB$StructureTableEntryOrBuilder) structureTable_.get(index);
  }
}
