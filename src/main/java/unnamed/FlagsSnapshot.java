package unnamed;

/** Generated protobuffer class. */
public final class FlagsSnapshot extends ProtoMessageParser
    implements ProtoMessageOrBuilder {
  private static volatile StreamParser PARSER;
  public static final FlagsSnapshot DEFAULT_INSTANCE = new FlagsSnapshot();
  public int a;
  public long e;
  public long f;
  public String b;
  public ProtoByteString c;
  public String d;
  public ProtoList g;

  static {
    ProtoMessageParser.registerDefaultInstance(FlagsSnapshot.class, DEFAULT_INSTANCE);
  }

  private FlagsSnapshot() {
    b = "";
    c = ProtoByteString.EMPTY;
    d = "";
    g = emptyProtobufList();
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
              new Object[] {"a", "b", "c", "d", "e", "g", FlagProto.class, "f"};
          String info =
              "\u0001\u0006\0\u0001\u0001\u0006\u0006\0\u0001\0\u0001\u1008\0\u0002\u100a\u0001\u0003\u1008\u0002\u0004\u1002\u0003\u0005\u001b\u0006\u1002\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new FlagsSnapshot();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (FlagsSnapshot.class) {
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
