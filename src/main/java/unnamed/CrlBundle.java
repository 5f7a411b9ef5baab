/*
 * Message type with no fields of its own whose per-operation switch hands out the default
 * instance, fresh instances, builders and one lazily built parser shared by all callers.
 */
package unnamed;

/**
 * Generated protobuffer class. The signed certificate-revocation bundle the server hands out; the
 * app stores and reloads it whole and reads no field of it.
 */
public final class CrlBundle extends ProtoMessageParser {
  /**
   * Volatile so a thread reading it outside the lock sees a fully built parser.
   */
  private static volatile StreamParser PARSER;
  public static final CrlBundle defaultInstance = new CrlBundle();

  static {
    ProtoMessageParser.registerDefaultInstance(CrlBundle.class, defaultInstance);
  }

  private CrlBundle() {
  }

  @Override
  protected final Object dynamicMethod(ProtoMethod method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(defaultInstance, "\0\0", null);
      case 3:
        return new CrlBundle();
      case 4:
        return new ProtoBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        {
          StreamParser parser = PARSER;
          if (parser == null) {
            // Second check under the class lock keeps two threads from each building and storing a
            // parser.
            synchronized (CrlBundle.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser(defaultInstance);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      // Any ordinal past 6 is unsupported.
      default:
        throw new UnsupportedOperationException();
    }
  }
}
