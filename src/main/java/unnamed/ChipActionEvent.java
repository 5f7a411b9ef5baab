package unnamed;

/**
 * Generated protobuffer class. A chip action: the position of the chip in its row (field 4,
 * the only field this app sets).
 */
public final class ChipActionEvent extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final ChipActionEvent DEFAULT_INSTANCE = new ChipActionEvent();
  public int presentFields;
  public int position;

  static {
    ProtoMessageParser.registerDefaultInstance(ChipActionEvent.class, DEFAULT_INSTANCE);
  }

  private ChipActionEvent() {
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
          Object[] objects = new Object[] {"presentFields", "position"};
          String info = "\u0001\u0001\0\u0001\u0004\u0004\u0001\0\0\0\u0004\u1004\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new ChipActionEvent();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (ChipActionEvent.class) {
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
