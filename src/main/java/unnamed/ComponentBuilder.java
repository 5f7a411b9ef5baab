/*
 * Abstract base that only combines several entry-point and marker interfaces and has no members.
 */
package unnamed;

public abstract class ComponentBuilder implements ComponentEntryPoint, FeatureEntryPoint, RetainedEntryPoint, ScopedEntryPoint, ComponentMarker {
}
