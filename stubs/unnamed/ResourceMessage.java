// Stand-in for a Tag Manager resource message (closed host code): only the members the app calls.
package unnamed;

/** A loaded container resource: the resource (has-bit 0x1), its name (0x2) and its items. */
public final class ResourceMessage extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final ResourceMessage defaultInstance = new ResourceMessage();
  public int bitField0;
  public ResourceInfo resource;
  public String name = "";
  public ProtoList items = emptyProtobufList();

  static {
    ProtoMessageParser.registerDefaultInstance(ResourceMessage.class, defaultInstance);
  }

  private ResourceMessage() {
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
          Object[] objects = new Object[] {"bitField0", "resource", "name", "items", ResourceInfo.class};
          String info = "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\u0001\0\u0001\u1009\0\u0002\u1008\u0001\u0003\u001b";
          return newMessageInfo(defaultInstance, info, objects);
        }
      case 3:
        return new ResourceMessage();
      case 4:
        return new ProtoBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (ResourceMessage.class) {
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
