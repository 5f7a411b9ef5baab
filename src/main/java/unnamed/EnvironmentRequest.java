package unnamed;

/** Generated protobuffer class. The request for the account's environment: the client environment it is asked for. */
public final class EnvironmentRequest extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final EnvironmentRequest DEFAULT_INSTANCE = new EnvironmentRequest();
  public int presenceBits;
  public ClientEnvironment environment;

  static {
    ProtoMessageParser.registerDefaultInstance(EnvironmentRequest.class, DEFAULT_INSTANCE);
  }

  private EnvironmentRequest() {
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
          Object[] objects = new Object[] {"presenceBits", "environment"};
          String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EnvironmentRequest();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (EnvironmentRequest.class) {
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
