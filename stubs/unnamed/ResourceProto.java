// Stand-in for a Tag Manager resource message (closed host code): only the members the app calls.
package unnamed;

/** The resource as saved on disk: a plain resource (flag 0x2) or a supplemented one (flag 0x4), with the time it was fetched. */
public final class ResourceProto extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final ResourceProto defaultInstance = new ResourceProto();
  /** Has-bits: 0x1 version, 0x2 resource, 0x4 supplemented resource. */
  public int flags;
  public long version;
  public ResourceInfo resource;
  public ResourceMessage supplemented;

  static {
    ProtoMessageParser.registerDefaultInstance(ResourceProto.class, defaultInstance);
  }

  private ResourceProto() {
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
          Object[] objects = new Object[] {"flags", "version", "resource", "supplemented"};
          String info = "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1002\0\u0002\u1009\u0001\u0003\u1009\u0002";
          return newMessageInfo(defaultInstance, info, objects);
        }
      case 3:
        return new ResourceProto();
      case 4:
        return new ProtoBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (ResourceProto.class) {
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
