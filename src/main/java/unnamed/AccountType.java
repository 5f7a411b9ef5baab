/*
 * Defines a message type with no fields whose shared default instance is registered with the
 * message runtime when the class loads; dynamicMethod answers the runtime by ordinal, handing out
 * new instances, builders, the default instance or a parser made on first use.
 */
package unnamed;

/**
 * Generated protobuffer class. The kind of account an event was logged under; the app only
 * passes it on and reads no field of it.
 */
public final class AccountType extends ProtoMessageParser {
  /**
   * Volatile so that the double-checked creation in case 6 publishes a fully built parser to other
   * threads.
   */
  private static volatile StreamParser PARSER;
  public static final AccountType DEFAULT_INSTANCE = new AccountType();

  static {
    ProtoMessageParser.registerDefaultInstance(AccountType.class, DEFAULT_INSTANCE);
  }

  private AccountType() {
  }

  @Override
  protected final Object dynamicMethod(ProtoMethod method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      case 3:
        return new AccountType();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // One read outside the lock keeps the usual path lock-free; the second read inside it
          // stops two threads from each making a parser.
          StreamParser parser = PARSER;
          if (parser == null) {
            synchronized (AccountType.class) {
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
