package unnamed;

import java.util.List;

/**
 * The revocation entries (CrlEntry) device certificates are checked against.
 */
public interface CertValidator {
    List getRevokedEntries();
}
