package unnamed;

/** Generated protobuffer class. Setup-session part of a logged event: the setup session id, its extension, the linking-only flag, the flow type and the options. */
public final class SetupSessionInfo extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final SetupSessionInfo DEFAULT_INSTANCE = new SetupSessionInfo();
  public int bitField0;
  public int sessionId;
  public SetupExtensionInfo setupExtension;
  public boolean linkingAccountOnly;
  public int flowType;
  public SetupOptions setupOptions;

  static {
    ProtoMessageParser.registerDefaultInstance(SetupSessionInfo.class, DEFAULT_INSTANCE);
  }

  private SetupSessionInfo() {
  }

  @Override
  protected final Object dynamicMethod(ProtoMethod method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = new Object[] {"bitField0", "sessionId", "setupExtension", "linkingAccountOnly", "flowType", "setupOptions"};
          String info = "\u0001\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\u1004\0\u0002\u1009\u0001\u0003\u1007\u0002\u0004\u1004\u0003\u0005\u1009\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new SetupSessionInfo();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (SetupSessionInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }
}
