package unnamed;

/** Generated protobuffer class. Session part of a logged event: the process-wide session id and number, the account and the app session. */
public final class SessionInfo extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final SessionInfo DEFAULT_INSTANCE = new SessionInfo();
  public int bitField0;
  public long sessionId;
  public long sessionNumber;
  public String accountId;
  public String appSessionId;

  static {
    ProtoMessageParser.registerDefaultInstance(SessionInfo.class, DEFAULT_INSTANCE);
  }

  private SessionInfo() {
    accountId = "";
    appSessionId = "";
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
          Object[] objects = new Object[] {"bitField0", "sessionId", "sessionNumber", "accountId", "appSessionId"};
          String info = "\u0001\u0004\0\u0001\u0004\u000b\u0004\0\0\0\u0004\u1002\u0003\u0005\u1002\u0004\n\u1008\u0009\u000b\u1008\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new SessionInfo();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (SessionInfo.class) {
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
