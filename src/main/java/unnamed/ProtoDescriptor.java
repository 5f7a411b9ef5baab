package unnamed;

/** Describes one proto field of a descriptor pair. */
public interface ProtoDescriptor {
}
