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

public final class NestKeyStoreDB$KeyTableEntry extends ProtoMessageParser implements NestKeyStoreDB$KeyTableEntryOrBuilder {
  public static final int KEY_TYPE_FIELD_NUMBER = 1;
  private int keyType_;
  public static final int WEAVE_KEY_ID_FIELD_NUMBER = 2;
  private int weaveKeyId_;
  public static final int STRUCTURE_ID_FIELD_NUMBER = 3;
  private String structureId_;
  public static final int APP_GROUP_GLOBAL_ID_FIELD_NUMBER = 4;
  private int appGroupGlobalId_;
  public static final int EPOCH_START_TIME_FIELD_NUMBER = 5;
  private long epochStartTime_;
  public static final int KEY_DATA_FIELD_NUMBER = 6;
  private ProtoByteString keyData_;
  static final NestKeyStoreDB$KeyTableEntry DEFAULT_INSTANCE;
  private static volatile StreamParser PARSER;

  private NestKeyStoreDB$KeyTableEntry() {
    keyType_ = 0;
    weaveKeyId_ = 0;
    structureId_ = "";
    appGroupGlobalId_ = 0;
    epochStartTime_ = 0L;
    keyData_ = ProtoByteString.EMPTY;
  }

  final void setKeyType(NestKeyStoreDB$KeyType value) {
    keyType_ = value.getNumber();
  }

  final void setKeyTypeValue(int value) {
    keyType_ = value;
  }

  final void clearKeyType() {
    keyType_ = 0;
  }

  final void setWeaveKeyId(int value) {
    weaveKeyId_ = value;
  }

  final void clearWeaveKeyId() {
    weaveKeyId_ = 0;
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

  final void setAppGroupGlobalId(int value) {
    appGroupGlobalId_ = value;
  }

  final void clearAppGroupGlobalId() {
    appGroupGlobalId_ = 0;
  }

  final void setEpochStartTime(long value) {
    epochStartTime_ = value;
  }

  final void clearEpochStartTime() {
    epochStartTime_ = 0L;
  }

  final void setKeyData(ProtoByteString value) {
    if (value == null) { throw new NullPointerException(); }
    keyData_ = value;
  }

  final void clearKeyData() {
    keyData_ = getDefaultInstance().getKeyData();
  }

  public static NestKeyStoreDB$KeyTableEntry parseFrom(ByteBuffer data) {
    return (NestKeyStoreDB$KeyTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NestKeyStoreDB$KeyTableEntry parseFrom(
      ByteBuffer data, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$KeyTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NestKeyStoreDB$KeyTableEntry parseFrom(ProtoByteString data) {
    return (NestKeyStoreDB$KeyTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NestKeyStoreDB$KeyTableEntry parseFrom(
      ProtoByteString data, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$KeyTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NestKeyStoreDB$KeyTableEntry parseFrom(byte[] data) {
    return (NestKeyStoreDB$KeyTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NestKeyStoreDB$KeyTableEntry parseFrom(
      byte[] data, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$KeyTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NestKeyStoreDB$KeyTableEntry parseFrom(InputStream input) {
    return (NestKeyStoreDB$KeyTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NestKeyStoreDB$KeyTableEntry parseFrom(
      InputStream input, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$KeyTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NestKeyStoreDB$KeyTableEntry parseFrom(ProtoCodedInput input) {
    return (NestKeyStoreDB$KeyTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NestKeyStoreDB$KeyTableEntry parseFrom(
      ProtoCodedInput input, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$KeyTableEntry) ProtoMessageParser.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NestKeyStoreDB$KeyTableEntry parseDelimitedFrom(InputStream input) {
    return (NestKeyStoreDB$KeyTableEntry) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NestKeyStoreDB$KeyTableEntry parseDelimitedFrom(
      InputStream input, ProtoExtensionRegistry extensionRegistry) {
    return (NestKeyStoreDB$KeyTableEntry) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NestKeyStoreDB$KeyTableEntry$Builder newBuilder() {
    return (NestKeyStoreDB$KeyTableEntry$Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static NestKeyStoreDB$KeyTableEntry$Builder newBuilder(NestKeyStoreDB$KeyTableEntry prototype) {
    return (NestKeyStoreDB$KeyTableEntry$Builder) DEFAULT_INSTANCE.createBuilder(prototype);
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
          "keyType_",
          "weaveKeyId_",
          "structureId_",
          "appGroupGlobalId_",
          "epochStartTime_",
          "keyData_",
        };
        String info =
            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u0006" +
            "\u0003\u0208\u0004\u0006\u0005\u0005\u0006\n";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new NestKeyStoreDB$KeyTableEntry();
      }
      case 4: {
        return new NestKeyStoreDB$KeyTableEntry$Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        StreamParser parser = PARSER;
        if (parser == null) {
          synchronized (NestKeyStoreDB$KeyTableEntry.class) {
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
    NestKeyStoreDB$KeyTableEntry defaultInstance = new NestKeyStoreDB$KeyTableEntry();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessageParser.registerDefaultInstance(NestKeyStoreDB$KeyTableEntry.class, defaultInstance);
  }

  public static NestKeyStoreDB$KeyTableEntry getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static StreamParser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }


  @Override
  public final NestKeyStoreDB$KeyType getKeyType() {
    NestKeyStoreDB$KeyType result = NestKeyStoreDB$KeyType.forNumber(keyType_);
    return result == null ? NestKeyStoreDB$KeyType.UNRECOGNIZED : result;
  }

  @Override
  public final int getKeyTypeValue() {
    return keyType_;
  }

  @Override
  public final int getWeaveKeyId() {
    return weaveKeyId_;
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
  public final int getAppGroupGlobalId() {
    return appGroupGlobalId_;
  }

  @Override
  public final long getEpochStartTime() {
    return epochStartTime_;
  }

  @Override
  public final ProtoByteString getKeyData() {
    return keyData_;
  }
}
