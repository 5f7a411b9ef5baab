/*
 * Each get wraps the provider's value, cast to ContextProvider, in a new CastApiHolder.
 */
package unnamed;

public final class CastContextProvider implements Supplier3 {
   private final Factory provider;

   @Override
   public final ApiClient get() {
      Factory source = this.provider;
      return new CastApiHolder(((ContextProvider) source).get());
   }

   public CastContextProvider(Factory provider) {
      this.provider = provider;
   }
}
