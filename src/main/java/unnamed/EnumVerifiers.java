/*
 * Each verifier accepts a number exactly when the matching key store enum's forNumber finds a
 * constant for it, so numbers that enum lacks are rejected.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.NestKeyStoreDB$KeyType;
import com.google.android.libraries.nest.weavekit.NestKeyStoreDB$SchemaVersion;

/** The value verifiers of the key store's generated enums. */
public final class EnumVerifiers {
    public static final EnumValueVerifier keyTypeVerifier = number -> NestKeyStoreDB$KeyType.forNumber(number) != null;
    public static final EnumValueVerifier schemaVersionVerifier = number -> NestKeyStoreDB$SchemaVersion.forNumber(number) != null;

    private EnumVerifiers() {
    }
}
