/*
 * Two timeouts in milliseconds: MEDIUM is 15000 and LONG is 30000.
 */
package unnamed;

import java.time.Duration;

public enum ScanInterval {
    MEDIUM(Duration.ofSeconds(15).toMillis()),
    LONG(Duration.ofSeconds(30).toMillis());
    
    public final long timeoutMillis;

    ScanInterval(long j) {
        this.timeoutMillis = j;
    }
}
