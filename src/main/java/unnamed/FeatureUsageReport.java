package unnamed;

/**
 * Generated protobuffer class. Which API features a client used: their ids, and the client.
 */
public final class FeatureUsageReport extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final FeatureUsageReport DEFAULT_INSTANCE = new FeatureUsageReport();
  public int bitField0;
  public ProtoList features = ProtoMessage.emptyProtobufList();
  public FeatureUsageClient client;

  static {
    ProtoMessageParser.registerDefaultInstance(FeatureUsageReport.class, DEFAULT_INSTANCE);
  }

  private FeatureUsageReport() {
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
          Object[] objects = new Object[] {"bitField0", "features", "client"};
          String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0014\u0002\u1009\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new FeatureUsageReport();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (FeatureUsageReport.class) {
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
