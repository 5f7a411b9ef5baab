package unnamed;

/** Generated protobuffer class. Setup metadata of a logged event: the category and the Ari event. */
public final class SetupMetadata extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final SetupMetadata DEFAULT_INSTANCE = new SetupMetadata();
  public int bitField0;
  public int category;
  public int ariEvent;

  static {
    ProtoMessageParser.registerDefaultInstance(SetupMetadata.class, DEFAULT_INSTANCE);
  }

  private SetupMetadata() {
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
          Object[] objects = new Object[] {"bitField0", "category", "ariEvent"};
          String info = "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1004\0\u0002\u1004\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new SetupMetadata();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (SetupMetadata.class) {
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
