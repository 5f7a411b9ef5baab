package unnamed;

/** Generated protobuffer class. Options of a logged setup session: the status code. */
public final class SetupOptions extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final SetupOptions DEFAULT_INSTANCE = new SetupOptions();
  public int bitField0;
  public int statusCode;

  static {
    ProtoMessageParser.registerDefaultInstance(SetupOptions.class, DEFAULT_INSTANCE);
  }

  private SetupOptions() {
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
          Object[] objects = new Object[] {"bitField0", "statusCode"};
          String info = "\u0001\u0001\0\u0001\u0003\u0003\u0001\0\0\0\u0003\u1004\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new SetupOptions();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (SetupOptions.class) {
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
