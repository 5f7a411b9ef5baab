package unnamed;

/**
 * Generated protobuffer class. The client a feature-usage report comes from: its id and the reporter's name.
 */
public final class FeatureUsageClient extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final FeatureUsageClient DEFAULT_INSTANCE = new FeatureUsageClient();
  public int bitField0;
  public String clientId = "";
  public String reporterName = "";

  static {
    ProtoMessageParser.registerDefaultInstance(FeatureUsageClient.class, DEFAULT_INSTANCE);
  }

  private FeatureUsageClient() {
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
          Object[] objects = new Object[] {"bitField0", "clientId", "reporterName"};
          String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new FeatureUsageClient();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (FeatureUsageClient.class) {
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
