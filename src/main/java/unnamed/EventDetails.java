package unnamed;

/** Generated protobuffer class. The details of a logged event: the user action, the setup metadata and the event info. */
public final class EventDetails extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final EventDetails DEFAULT_INSTANCE = new EventDetails();
  public int bitField0;
  public int userActionType;
  public SetupMetadata setupMetadata;
  public EventInfo eventInfo;

  static {
    ProtoMessageParser.registerDefaultInstance(EventDetails.class, DEFAULT_INSTANCE);
  }

  private EventDetails() {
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
          Object[] objects = new Object[] {"bitField0", "userActionType", "setupMetadata", "eventInfo"};
          String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1009\u0001\u0003\u1009\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EventDetails();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (EventDetails.class) {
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
