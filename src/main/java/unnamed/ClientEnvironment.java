package unnamed;

/**
 * Generated protobuffer class. What the app tells the server about itself when it asks for its
 * environment: language, client type, protocol version, capabilities, time zone offset, country,
 * app version and the platform's SDK info.
 */
public final class ClientEnvironment extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final ClientEnvironment DEFAULT_INSTANCE = new ClientEnvironment();
  public int presenceBits;
  public boolean enabled;
  public int clientType;
  public String languageTag = "";
  public String countryCode = "";
  public int protocolVersion;
  public int searchAppVersion;
  public TimeOffset timeZoneOffset;
  public ProtoList capabilities = ProtoMessage.emptyProtobufList();
  public Object deviceInfo;
  public int deviceInfoCase;

  static {
    ProtoMessageParser.registerDefaultInstance(ClientEnvironment.class, DEFAULT_INSTANCE);
  }

  private ClientEnvironment() {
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
          Object[] objects = new Object[] {"deviceInfo", "deviceInfoCase", "presenceBits", "enabled", "clientType", "languageTag", "countryCode", "protocolVersion", "searchAppVersion", "timeZoneOffset", "capabilities", SdkInfo.class};
          String info = "\u0001\u0009\u0001\u0001\u0002\u000e\u0009\0\u0001\0"
              + "\u0002\u1007\u0001\u0003\u1004\u0002\u0006\u1008\u0005\u0007\u1008\u0006"
              + "\n\u1004\u0009\u000b\u1004\n\u000c\u1009\u000b\r\u0016\u000e<\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new ClientEnvironment();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (ClientEnvironment.class) {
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
