package unnamed;

/** Marks the component that provides the bindings kept across configuration changes. */
public interface RetainedEntryPoint {
}
