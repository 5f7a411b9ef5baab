package unnamed;

/** Generated protobuffer class. The phone's platform release, sent with the client environment. */
public final class SdkInfo extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final SdkInfo DEFAULT_INSTANCE = new SdkInfo();
  public int presenceBits;
  public int sdkVersion;

  static {
    ProtoMessageParser.registerDefaultInstance(SdkInfo.class, DEFAULT_INSTANCE);
  }

  private SdkInfo() {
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
          Object[] objects = new Object[] {"presenceBits", "sdkVersion"};
          String info = "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1004\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new SdkInfo();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (SdkInfo.class) {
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
