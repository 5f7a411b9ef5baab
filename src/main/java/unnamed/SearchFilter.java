package unnamed;

/** Generated protobuffer class. The filter of a place search; the app sets no field of it. */
public final class SearchFilter extends ProtoMessageParser {
  private static volatile StreamParser PARSER;
  public static final SearchFilter DEFAULT_INSTANCE = new SearchFilter();


  static {
    ProtoMessageParser.registerDefaultInstance(SearchFilter.class, DEFAULT_INSTANCE);
  }

  private SearchFilter() {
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
          Object[] objects = new Object[] {};
          String info = "\u0001\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new SearchFilter();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (SearchFilter.class) {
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
