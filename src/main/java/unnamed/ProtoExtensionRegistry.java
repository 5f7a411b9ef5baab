package unnamed;

/**
 * Registry of known extensions handed to the parse methods. The app's messages declare no
 * extensions, so the registry only carries identity.
 */
public class ProtoExtensionRegistry {
    private static final ProtoExtensionRegistry EMPTY = new ProtoExtensionRegistry();

    public static ProtoExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }

    public static ProtoExtensionRegistry newInstance() {
        return new ProtoExtensionRegistry();
    }
}
