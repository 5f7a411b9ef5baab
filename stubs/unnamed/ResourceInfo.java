// Stand-in for a Tag Manager resource message (closed host code): only the members the app calls.
package unnamed;

/** A container resource: its name (has-bit 0x1). */
public final class ResourceInfo extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final ResourceInfo defaultInstance = new ResourceInfo();
  public int bitField0;
  public String name = "";

  static {
    ProtoMessageParser.registerDefaultInstance(ResourceInfo.class, defaultInstance);
  }

  private ResourceInfo() {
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
          Object[] objects = new Object[] {"bitField0", "name"};
          String info = "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1008\0";
          return newMessageInfo(defaultInstance, info, objects);
        }
      case 3:
        return new ResourceInfo();
      case 4:
        return new ProtoBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (ResourceInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser(defaultInstance);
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
