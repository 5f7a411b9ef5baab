package unnamed;

/**
 * Generated protobuffer class. One logged request to a Cast device: its type, the connection it
 * went over, the result status and the HTTP response code.
 */
public final class CastRequestLog extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final CastRequestLog DEFAULT_INSTANCE = new CastRequestLog();
  public int bitField0;
  public int requestType;
  public int connectionType;
  public int statusCode;
  public int responseCode;

  static {
    ProtoMessageParser.registerDefaultInstance(CastRequestLog.class, DEFAULT_INSTANCE);
  }

  private CastRequestLog() {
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
          Object[] objects = new Object[] {"bitField0", "requestType", "connectionType", "statusCode", "responseCode"};
          String info = "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u1004\0\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new CastRequestLog();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (CastRequestLog.class) {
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
