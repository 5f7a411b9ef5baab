/*
 * Holds the per-fragment graph. The constructor stores the parent AppComponent and a cast-session
 * factory. getCastSession reads from that factory on each call, and createComponent passes the
 * parent and this instance to a TypedArrayWrapper.
 */
package unnamed;

public final class FragmentComponent implements FragmentComponentSource, CastSessionSource, ComponentMarker {
   private FragmentComponent self;
   private AppComponent parent;
   private Factory castSessionProvider;

   public FragmentComponent() {
   }

   public FragmentComponent(AppComponent parent) {
      this.self = this;
      this.parent = parent;
      this.castSessionProvider = Singletons.single(DefaultCastSessionFactory.INSTANCE);
   }

   @Override
   public final TypedArrayWrapper createComponent() {
      return new TypedArrayWrapper(this.parent, this.self);
   }

   @Override
   public final CastSession2 getCastSession() {
      return (CastSession2)this.castSessionProvider.provide();
   }
}
