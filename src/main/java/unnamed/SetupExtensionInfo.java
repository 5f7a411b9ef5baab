package unnamed;

/** Generated protobuffer class. The setup extension of a logged setup session: hashed salt and device id, name, user action, client id, last update and the opt-out flag. */
public final class SetupExtensionInfo extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final SetupExtensionInfo DEFAULT_INSTANCE = new SetupExtensionInfo();
  public int bitField0;
  public long hashedSalt;
  public long hashedDeviceId;
  public String name;
  public int userActionType;
  public String clientId;
  public long lastUpdated;
  public boolean optedOutOfStats;

  static {
    ProtoMessageParser.registerDefaultInstance(SetupExtensionInfo.class, DEFAULT_INSTANCE);
  }

  private SetupExtensionInfo() {
    name = "";
    clientId = "";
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
          Object[] objects = new Object[] {"bitField0", "hashedSalt", "hashedDeviceId", "name", "userActionType", "clientId", "lastUpdated", "optedOutOfStats"};
          String info = "\u0001\u0007\0\u0001\u0001\u0008\u0007\0\0\0\u0001\u1002\0\u0002\u1002\u0001\u0003\u1008\u0002\u0004\u1004\u0003\u0006\u1008\u0005\u0007\u1002\u0006\u0008\u1007\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new SetupExtensionInfo();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (SetupExtensionInfo.class) {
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
