package unnamed;

/** Generated protobuffer class. Request part of a logged event: the status of the config request. */
public final class RequestInfo extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final RequestInfo DEFAULT_INSTANCE = new RequestInfo();
  public int bitField0;
  public int requestStatus;

  static {
    ProtoMessageParser.registerDefaultInstance(RequestInfo.class, DEFAULT_INSTANCE);
  }

  private RequestInfo() {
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
          Object[] objects = new Object[] {"bitField0", "requestStatus"};
          String info = "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1004\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new RequestInfo();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (RequestInfo.class) {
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
