package unnamed;

/** Shared empty extension registry for parsing responses. */
public final class ProtoExtensions {
    private ProtoExtensions() {
    }

    public static ProtoExtensionRegistry emptyRegistry() {
        return ProtoExtensionRegistry.getEmptyRegistry();
    }
}
