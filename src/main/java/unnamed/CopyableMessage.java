/*
 * Message type that can produce a copy of itself through copy().
 */
package unnamed;

public interface CopyableMessage extends Cloneable, ProtoMessageOrBuilder {
    CopyableMessage copy();
}
