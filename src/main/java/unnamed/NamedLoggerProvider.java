package unnamed;

public final class NamedLoggerProvider implements LoggerInterface {
   public final Factory provider;

   public NamedLoggerProvider(Factory provider) {
      this.provider = provider;
   }

   @Override
   public final NamedLogger getLogger(String name) {
      // The name is ignored; every request returns whatever the one provider supplies.
      return (NamedLogger)this.provider.provide();
   }
}
