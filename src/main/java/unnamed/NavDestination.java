package unnamed;

public enum NavDestination {
   HOME,
   FEED,
   DUMMY;

   /**
    * The order here is HOME, DUMMY, FEED, not the declaration order.
    */
   public static final ema ALL_DESTINATIONS = ema.s(HOME, DUMMY, FEED);
}
