/*
 * Session implementation with a no-argument constructor and no stored fields.
 */
package unnamed;

import java.util.HashMap;

public final class MapSession implements Session {
    public MapSession() {
        new HashMap();
    }
}
