package com.google.android.libraries.nest.weavekit;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unnamed.DefaultInstanceParser;
import unnamed.ProtoByteString;
import unnamed.ProtoCodedInput;
import unnamed.ProtoExtensionRegistry;
import unnamed.ProtoMethod;
import unnamed.StreamParser;
import unnamed.ProtoMessageParser;

public final class NestKeyStoreDB$StructureTableEntry extends ProtoMessageParser implements NestKeyStoreDB$StructureTableEntryOrBuilder {
  public static final int STRUCTURE_ID_FIELD_NUMBER = 1;
  private String structureId_;
  public static final int FABRIC_ID_FIELD_NUMBER = 2;
  private long fabricId_;
  static final NestKeyStoreDB$StructureTableEntry DEFAULT_INSTANCE;
  private static volatile StreamParser PARSER;

  private NestKeyStoreDB$StructureTableEntry() {
    structureId_ = "";
    fabricId_ = 0L;
  }

  final void setStructureId(
      String value) {
    if (value == null) { throw new NullPointerException(); }

    structureId_ = value;
  }
  final void clearStructureId() {

    structureId_ = getDefaultInstance().getStructureId();
  }
  final void setStructureIdBytes(
      ProtoByteString value) {
    checkByteStringIsUtf8(value);
    structureId_ = value.toStringUtf8();
  }

  final void setFabricId(long value) {
    fabricId_ = value;
  }

  final void clearFabricId() {
    fabricId_ = 0L;
  }

  public static NestKeyStoreDB$StructureTableEntry parseFrom(ByteBuffer data) {
    return (NestKeyStoreDB$StructureTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NestKeyStoreDB$StructureTableEntry parseFrom(
      ByteBuffer data, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$StructureTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NestKeyStoreDB$StructureTableEntry parseFrom(ProtoByteString data) {
    return (NestKeyStoreDB$StructureTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NestKeyStoreDB$StructureTableEntry parseFrom(
      ProtoByteString data, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$StructureTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NestKeyStoreDB$StructureTableEntry parseFrom(byte[] data) {
    return (NestKeyStoreDB$StructureTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NestKeyStoreDB$StructureTableEntry parseFrom(
      byte[] data, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$StructureTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NestKeyStoreDB$StructureTableEntry parseFrom(InputStream input) {
    return (NestKeyStoreDB$StructureTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NestKeyStoreDB$StructureTableEntry parseFrom(
      InputStream input, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$StructureTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NestKeyStoreDB$StructureTableEntry parseFrom(ProtoCodedInput input) {
    return (NestKeyStoreDB$StructureTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NestKeyStoreDB$StructureTableEntry parseFrom(
      ProtoCodedInput input, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$StructureTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NestKeyStoreDB$StructureTableEntry parseDelimitedFrom(InputStream input) {
    return (NestKeyStoreDB$StructureTableEntry) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NestKeyStoreDB$StructureTableEntry parseDelimitedFrom(
      InputStream input, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$StructureTableEntry) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NestKeyStoreDB$StructureTableEntry$Builder newBuilder() {
    return (NestKeyStoreDB$StructureTableEntry$Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static NestKeyStoreDB$StructureTableEntry$Builder newBuilder(NestKeyStoreDB$StructureTableEntry prototype) {
    return (NestKeyStoreDB$StructureTableEntry$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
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
          "structureId_",
          "fabricId_",
        };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0005";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new NestKeyStoreDB$StructureTableEntry();
      }
      case 4: {
        return new NestKeyStoreDB$StructureTableEntry$Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        StreamParser parser = PARSER;
        if (parser == null) {
          synchronized (NestKeyStoreDB$StructureTableEntry.class) {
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
    NestKeyStoreDB$StructureTableEntry defaultInstance = new NestKeyStoreDB$StructureTableEntry();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessageParser.registerDefaultInstance(NestKeyStoreDB$StructureTableEntry.class, defaultInstance);
  }

  public static NestKeyStoreDB$StructureTableEntry getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static StreamParser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }


  @Override
  public final String getStructureId() {
    return structureId_;
  }
  @Override
  public final ProtoByteString getStructureIdBytes() {
    return ProtoByteString.copyFromUtf8(structureId_);
  }

  @Override
  public final long getFabricId() {
    return fabricId_;
  }
}
