package unnamed;

/** Generated protobuffer class. A place search: its type and its filter. */
public final class SearchRequest extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final SearchRequest DEFAULT_INSTANCE = new SearchRequest();
  public int bitField0;
  public int type;
  public SearchFilter filter;

  static {
    ProtoMessageParser.registerDefaultInstance(SearchRequest.class, DEFAULT_INSTANCE);
  }

  private SearchRequest() {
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
          Object[] objects = new Object[] {"bitField0", "type", "filter"};
          String info = "\u0001\u0002\0\u0001\u0002\u0018\u0002\0\0\0\u0002\u1004\u0001\u0018\u1009\u0017";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new SearchRequest();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (SearchRequest.class) {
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
