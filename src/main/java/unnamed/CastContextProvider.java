package unnamed;

public final class CastContextProvider implements fmw {
   private final fqi provider;

   /**
    * Reads the provider on every call and wraps the value again, with no caching.
    */
   @Override
   public final chk a() {
      fqi source = this.provider;
      return caw.a(((fmp) source).a());
   }

   public CastContextProvider(fqi provider) {
      this.provider = provider;
   }
}
