package unnamed;

/** Generated protobuffer class. Who and where an event happened: the client, the session and the account type. */
public final class EventInfo extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final EventInfo DEFAULT_INSTANCE = new EventInfo();
  public int bitField0;
  public ClientInfo clientInfo;
  public SessionInfo sessionInfo;
  public AccountType accountType;

  static {
    ProtoMessageParser.registerDefaultInstance(EventInfo.class, DEFAULT_INSTANCE);
  }

  private EventInfo() {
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
          Object[] objects = new Object[] {"bitField0", "clientInfo", "sessionInfo", "accountType"};
          String info = "\u0001\u0003\u0000\u0001\u0005\u0014\u0003\u0000\u0000\u0000\u0005\u1009\u0004\u0009\u1009\u0008\u0014\u1009\u0013";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EventInfo();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (EventInfo.class) {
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
