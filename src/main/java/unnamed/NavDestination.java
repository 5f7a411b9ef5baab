/*
 * Declares three destinations; ALL_DESTINATIONS lists them as HOME, DUMMY, FEED, not in
 * declaration order.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public enum NavDestination {
   HOME,
   FEED,
   DUMMY;

   public static final ImmutableList ALL_DESTINATIONS = ImmutableList.of(HOME, DUMMY, FEED);
}
