package unnamed;

/** Generated protobuffer class. The locale of a places request: its language and, when different, the system locale. */
public final class LocaleProto extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final LocaleProto DEFAULT_INSTANCE = new LocaleProto();
  public int bitField0;
  public String language;
  public String systemLocale;

  static {
    ProtoMessageParser.registerDefaultInstance(LocaleProto.class, DEFAULT_INSTANCE);
  }

  private LocaleProto() {
    language = "";
    systemLocale = "";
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
          Object[] objects = new Object[] {"bitField0", "language", "systemLocale"};
          String info = "\u0001\u0002\0\u0001\u0002\u0003\u0002\0\0\0\u0002\u1008\u0001\u0003\u1008\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new LocaleProto();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (LocaleProto.class) {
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
