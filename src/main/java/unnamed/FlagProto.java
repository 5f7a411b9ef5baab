package unnamed;

/** Generated protobuffer class. */
public final class FlagProto extends ProtoMessageParser
    implements ProtoMessageOrBuilder {
  private static volatile StreamParser PARSER;
  public static final FlagProto DEFAULT_INSTANCE = new FlagProto();
  public int a;
  public Object c;
  public int b;
  public String d;

  static {
    ProtoMessageParser.registerDefaultInstance(FlagProto.class, DEFAULT_INSTANCE);
  }

  private FlagProto() {
    b = 0;
    d = "";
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
          Object[] objects =
              new Object[] {
                "c", "b", "a", "d"
              };
          String info =
              "\u0001\u0006\u0001\u0001\u0001\u0006\u0006\0\0\0\u0001\u1008\0\u0002\u1035\0\u0003\u103a\0\u0004\u1033\0\u0005\u103b\0\u0006\u103d\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new FlagProto();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (FlagProto.class) {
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
