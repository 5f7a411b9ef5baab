package unnamed;

/** Generated protobuffer class. Offset of the local time zone from UTC, in seconds, daylight saving included. */
public final class TimeOffset extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final TimeOffset DEFAULT_INSTANCE = new TimeOffset();
  public long seconds;

  static {
    ProtoMessageParser.registerDefaultInstance(TimeOffset.class, DEFAULT_INSTANCE);
  }

  private TimeOffset() {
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
          Object[] objects = new Object[] {"seconds"};
          String info = "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new TimeOffset();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (TimeOffset.class) {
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
