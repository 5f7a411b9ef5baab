package unnamed;

/**
 * Generated protobuffer class. Information about the client app attached to a logged event; the
 * app sets none of its fields.
 */
public final class ClientInfo extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();

  static {
    ProtoMessageParser.registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
  }

  private ClientInfo() {
  }

  // Set by the Clearcut log verifier's reports (ClearcutLoggerImpl, ScanState); not in the wire form.
  public int presenceBits;
  public String packageName;
  public int versionCode;
  public long buildId;
  public int payloadSize;
  public String typeUrl;
  public long fieldNumber;
  public Platforms reason;

  /** A report about a payload that could not be read names no type URL. */
  public static void setDefaultState(ClientInfo info) {
    info.presenceBits &= ~0x20;
    info.typeUrl = null;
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
          Object[] objects = null;
          String info = "\0\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new ClientInfo();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (ClientInfo.class) {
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
