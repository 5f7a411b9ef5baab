package unnamed;

/**
 * Generated protobuffer class. The content a chip stands for, carried with the chip data through
 * parcels. The app reads only contentId, which nothing in the app sets (null: not logged).
 */
public final class ChipContent extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final ChipContent DEFAULT_INSTANCE = new ChipContent();
  public String contentId;

  static {
    ProtoMessageParser.registerDefaultInstance(ChipContent.class, DEFAULT_INSTANCE);
  }

  private ChipContent() {
  }

  @Override
  protected final Object dynamicMethod(ProtoMethod method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      case 3:
        return new ChipContent();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (ChipContent.class) {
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
