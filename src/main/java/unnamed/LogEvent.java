package unnamed;

/**
 * Generated protobuffer class. One logged setup event: the event type and its value, count and
 * duration, the process session id and event source, the setup session, chip event, details,
 * request and user role parts, any extra events, and a feature-usage report.
 */
public final class LogEvent extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final LogEvent DEFAULT_INSTANCE = new LogEvent();
  public int bitField0;
  public int sessionId;
  public int eventType;
  public long value;
  public long count;
  public long duration;
  public SetupSessionInfo setupSessionInfo;
  public ChipClickEvent chipClickEvent;
  public HomeChipActionEvent homeChipActionEvent;
  /** Kept with the event but not serialized: its field number is unknown. */
  public ChipActionEvent chipActionEvent;
  public int eventSource;
  public EventDetails eventDetails;
  public RequestInfo requestInfo;
  public CastRequestLog userRole;
  public ProtoList extraEvents = ProtoMessage.emptyProtobufList();
  public FeatureUsageReport featureUsageReport;

  static {
    ProtoMessageParser.registerDefaultInstance(LogEvent.class, DEFAULT_INSTANCE);
  }

  private LogEvent() {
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
          Object[] objects = new Object[] {"bitField0", "sessionId", "eventType", "value", "count", "duration", "setupSessionInfo", "chipClickEvent", "homeChipActionEvent", "eventSource", "eventDetails", "requestInfo", "userRole", "extraEvents", LogEvent.class, "featureUsageReport"};
          String info = "\u0001\u000e\0\u0001\u0002\u0018\u000e\0\u0001\0\u0002\u1004\u0001\u0003\u1004\u0002\u0005\u1002\u0004\u0006\u1002\u0005\u0007\u1002\u0006\u0009\u1009\u0008\u000b\u1009\n\u000c\u1009\u000b\u000e\u1004\r\u000f\u1009\u000e\u0012\u1009\u0011\u0016\u1009\u0015\u0017\u001b\u0018\u1009\u0016";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new LogEvent();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (LogEvent.class) {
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
