/*
 * Lazily creates one shared holder of a random non-negative id.
 */
package unnamed;

import java.util.Random;

/**
 * Generate random numbers for data collection session IDs.
 */
public final class SessionIds {
  private static final Random random = new Random(System.currentTimeMillis());

  public static SessionIds instance;

  public final long id;

  private SessionIds() {
    this.id = randomId();
  }

  public static SessionIds getInstance() {
    if (instance == null) {
      instance = new SessionIds();
    }
    return instance;
  }

  private static long randomId() {
    // Masking clears the sign bit, so results range from 0 to Long.MAX_VALUE and Math.abs in
    // nextId leaves them unchanged.
    return random.nextLong() & 0x7fff_ffff_ffff_ffffL;
  }

  public final long nextId() {
    return Math.abs(randomId());
  }
}
