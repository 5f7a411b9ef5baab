/*
 * Builds one object per get call from four injected factories, with kind choosing what is built: 0
 * gives an AppSessionState, 1 a CrlCacheManager, and any other value returns the PlacesHelper from
 * the first factory. The three constructors differ only in how their factory arguments map onto
 * the first to fourth slots; the trailing array parameters only pick the overload and are never
 * read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * Creates the service selected by kind from the given factories.
 */
public final class ServiceFactory implements Supplier3 {
   private final int kind;
   private final Factory first;
   private final Factory second;
   private final Factory third;
   private final Factory fourth;

   @Override
   public final Object get() {
      // Each case casts its slots to fixed types, so a factory placed in the wrong slot fails with
      // ClassCastException here rather than at construction.
      switch (this.kind) {
         case 0:
            Context context = ((ContextProvider) this.first).get();
            SharedPreferences preferences = (SharedPreferences) this.second.get();
            SharedPreferences preferences1 = (SharedPreferences) this.third.get();
            Clock clock = (Clock) this.fourth.get();
            return new AppSessionState(context, preferences, preferences1, clock);
         case 1:
            RequestDispatcher dispatcher = (RequestDispatcher) this.second.get();
            SharedPreferences preferences2 = (SharedPreferences) this.third.get();
            Context context2 = ((ContextProvider) this.first).get();
            Clock clock2 = (Clock) this.fourth.get();
            return new CrlCacheManager(dispatcher, preferences2, context2, clock2);
         default:
            PlacesHelper helper = (PlacesHelper) this.first.get();
            ((ScheduledExecutorSupplier) this.third).get();
            SessionState state = (SessionState) this.second.get();
            NightModeSettings settings = (NightModeSettings) this.fourth.get();
            return helper;
      }
   }

   public ServiceFactory(Factory factory1, Factory factory2, Factory factory3, Factory factory4, int kind) {
      this.kind = kind;
      this.first = factory1;
      this.second = factory2;
      this.third = factory3;
      this.fourth = factory4;
   }

    /**
     * Maps arguments one, two and three to the second, third and first slots; the fourth stays
     * fourth.
     */
    public ServiceFactory(Factory factory1, Factory factory2, Factory factory3, Factory factory4, int kind, byte[] bytes) {
        this.kind = kind;
        this.second = factory1;
        this.third = factory2;
        this.first = factory3;
        this.fourth = factory4;
    }

    /**
     * Maps arguments two and three to the third and second slots; the first and fourth stay in
     * place.
     */
    public ServiceFactory(Factory factory1, Factory factory2, Factory factory3, Factory factory4, int kind, char[] chars) {
        this.kind = kind;
        this.first = factory1;
        this.third = factory2;
        this.second = factory3;
        this.fourth = factory4;
    }
}
