package unnamed;

/** A message as callers see it: serializable, and the source of builders of its type. */
public abstract class ProtoMessage extends ProtoMessageBase {
    public abstract ProtoBuilder newBuilderForType();

    public abstract ProtoBuilder toBuilder();

    public static ProtoList emptyProtobufList() {
        return ProtoList.emptyList();
    }

    /** A modifiable copy of a repeated field's list, with room to grow. */
    public static ProtoList mutableCopy(ProtoList list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }
}
