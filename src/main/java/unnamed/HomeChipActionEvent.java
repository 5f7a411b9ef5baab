package unnamed;

/**
 * Generated protobuffer class. A chip action on the home setup screens: the kind of smart device
 * the chip is about (0-based) and whether that device is already known.
 */
public final class HomeChipActionEvent extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final HomeChipActionEvent DEFAULT_INSTANCE = new HomeChipActionEvent();
  /** Presence bits: 0x1 smartDeviceType, 0x20 knownDevice. */
  public int presentFields;
  public int smartDeviceType;
  public boolean knownDevice;

  static {
    ProtoMessageParser.registerDefaultInstance(HomeChipActionEvent.class, DEFAULT_INSTANCE);
  }

  private HomeChipActionEvent() {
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
          Object[] objects = new Object[] {"presentFields", "smartDeviceType", "knownDevice"};
          String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1007\u0005";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new HomeChipActionEvent();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (HomeChipActionEvent.class) {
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
