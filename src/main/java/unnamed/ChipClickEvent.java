package unnamed;

/**
 * Generated protobuffer class. A click on a chip: its type and the content it stands for.
 */
public final class ChipClickEvent extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final ChipClickEvent DEFAULT_INSTANCE = new ChipClickEvent();
  public int presentFields;
  public int chipType;
  public String contentId = "";

  static {
    ProtoMessageParser.registerDefaultInstance(ChipClickEvent.class, DEFAULT_INSTANCE);
  }

  private ChipClickEvent() {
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
          Object[] objects = new Object[] {"presentFields", "chipType", "contentId"};
          String info = "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1004\0\u0002\u1008\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new ChipClickEvent();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (ChipClickEvent.class) {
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
