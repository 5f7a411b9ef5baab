/*
 * Maps a raw number to a NumberEnum constant. The kind fixed at construction selects between
 * schema versions and key types, so one class serves as the factory for both enums.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.NestKeyStoreDB$KeyType;
import com.google.android.libraries.nest.weavekit.NestKeyStoreDB$SchemaVersion;

public final class EnumResolver implements EnumResolverFactory {
    // 0 resolves schema versions, any other value resolves key types.
    private final int kind;

    @Override
    public final NumberEnum fromNumber(int number) {
        switch (this.kind) {
            case 0:
                return NestKeyStoreDB$SchemaVersion.forNumber(number);
            default:
                return NestKeyStoreDB$KeyType.forNumber(number);
        }
    }

    public EnumResolver(int kind) {
        this.kind = kind;
    }
}
