package unnamed;

/**
 * Generated protobuffer class. The account's environment as the server answers it: the country,
 * whether it is a child account, and the capabilities (numbers of Capability values).
 */
public final class EnvironmentResponse extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final EnvironmentResponse DEFAULT_INSTANCE = new EnvironmentResponse();
  /** Turns a capability number of capabilityValues into its Capability. */
  public static final Converter CAPABILITIES_CONVERTER = number -> Capability.forNumber((Integer) number);
  public int bitField0;
  public String countryCode = "";
  public boolean isChildAccount;
  public ProtoList capabilityValues = ProtoMessage.emptyProtobufList();

  static {
    ProtoMessageParser.registerDefaultInstance(EnvironmentResponse.class, DEFAULT_INSTANCE);
  }

  private EnvironmentResponse() {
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
          Object[] objects = new Object[] {"bitField0", "countryCode", "isChildAccount", "capabilityValues"};
          String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1008\u0000\u0002\u1007\u0001\u0003\u0016";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new EnvironmentResponse();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (EnvironmentResponse.class) {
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
