/*
 * Implements Schema for message-set messages, where every extension and unknown field travels as
 * an item group holding a type id and a payload. Input is read either from a CodedReader
 * (mergeFromStream) or from a byte array (mergeFromBytes), where Registers carries decoded values
 * back from each helper call. Output is produced by writeTo and sized by getSerializedSize.
 * Unknown items are kept in an UnknownFieldSet whose tag field numbers hold the type ids, and
 * extensions in the FieldSet returned by SchemaBase. The hasExtensions flag, fixed at
 * construction, gates extension handling in size, hashing, equality and mergeFrom.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

/**
 * Schema for message-set messages, whose extensions and unknown fields are read and written as
 * message-set items.
 */
final class MessageSchema implements Schema {
    /**
     * Unknown-field accessor used only by mergeFromStream, to merge top-level fields that match no
     * registered extension.
     */
    private final UnknownFieldSets accessor;
    /**
     * Set from the default instance's type; it decides whether getSerializedSize, computeHashCode,
     * mergeFrom and isEqualTo look at extensions at all.
     */
    private final boolean hasExtensions;
    /**
     * Prototype used by newInstance and as the containing type when extensions are looked up by
     * number.
     */
    private final Message defaultInstance;

    private MessageSchema(UnknownFieldSets accessor, Message defaultInstance, byte[] bytes3, byte[] bytes2, byte[] bytes1) {
        this.accessor = accessor;
        this.hasExtensions = defaultInstance instanceof ExtendableMessage;
        this.defaultInstance = defaultInstance;
    }

    static MessageSchema create(UnknownFieldSets accessor, SchemaBase schemaBase, Message defaultInstance) {
        return new MessageSchema(accessor, defaultInstance, null, null, null);
    }

    @Override
    public final int getSerializedSize(Object message) {
        int size = 0;

        UnknownFieldSet unknownFields = UnknownFieldSets.getUnknownFields(message);
        // -1 marks a size not yet computed; any other value is taken as the unknown-field part
        // without recomputing it.
        int serialized = unknownFields.memoizedSerializedSize;
        if (serialized == -1) {
            size = 0;
            int count = unknownFields.count;
            for (int i = 0; i < count; i++) {
                int tag = unknownFields.tags[i];
                ByteString value = (ByteString) unknownFields.objects[i];
                int ts = CodedOutputStream.computeTagSize(1);
                // Each unknown field is sized as one item: start and end group tags for field 1
                // (hence ts twice), the type id as int32 field 2 taken from the stored tag's field
                // number, and the payload as bytes field 3. For type id 100 and a 5-byte payload
                // this is 1+1, then 1+1 for the id, then 1+1+5, giving 11.
                size += (ts + ts) + CodedOutputStream.computeInt32Size(2, WireFormat.getTagFieldNumber(tag)) + CodedOutputStream.computeBytesSize(3, value);
            }
            unknownFields.memoizedSerializedSize = size;
        } else {
            size = serialized;
        }

        if (this.hasExtensions) {
            FieldSet extensions = SchemaBase.getExtensions(message);
            int extensionSize = 0;
            // Extension sizes are not memoized; entries in both the array part and the overflow
            // part of the field map are summed on every call.
            for (int i = 0; i < extensions.fields.size(); i++) {
                extensionSize += extensions.computeEntrySize(extensions.fields.getArrayEntryAt(i));
            }
            for (Map.Entry entry : (Iterable<Map.Entry>) extensions.fields.getOverflowEntries()) {
                extensionSize += extensions.computeEntrySize(entry);
            }
            size += extensionSize;
        }

        return size;
    }

    @Override
    public final int computeHashCode(Object message) {
        int hashCode = UnknownFieldSets.getUnknownFields(message).hashCode();
        if (this.hasExtensions) {
            FieldSet extensions = SchemaBase.getExtensions(message);
            // With extensions, the unknown-field hash is scaled by 53 and the extension set's hash
            // is added, so the result depends on both parts.
            hashCode = (hashCode * 53) + extensions.hashCode();
        }

        return hashCode;
    }

    @Override
    public final Object newInstance() {
        // buildPartial skips the required-field check, so an empty message can be produced.
        return this.defaultInstance.newBuilderForType().buildPartial();
    }

    @Override
    public final void makeImmutable(Object object) {
        UnknownFieldSets.makeImmutable(object);
        SchemaBase.makeExtensionsImmutable(object);
    }

    @Override
    public final void mergeFrom(Object target, Object source) {
        UnsafeUtil.mergeFields(target, source);
        if (this.hasExtensions) {
            UnsafeUtil.mergeExtensions(target, source);
        }
    }

    @Override
    public final void mergeFromStream(Object message, CodedReader input, ExtensionRegistryLite extensionRegistry) throws InvalidProtoException {
        UnknownFieldSets accessor = this.accessor;
        // The unknown-field set is fetched once and stored back on the message in the finally
        // block even when parsing throws, so entries merged before a failure are kept.
        Object unknownFields = UnknownFieldSets.getMutableUnknownFields(message);
        FieldSet extensions = SchemaBase.getMutableExtensions(message);
        try {
            while (true) {
                int number = input.peekTag();
                // Parsing stops when peekTag reports Integer.MAX_VALUE.
                if (number == Integer.MAX_VALUE) {
                    return;
                }
                int tag = input.readTag();
                // A message-set item is a group of a type id (field 2) and a payload (field 3) in
                // either order; typeId, extension and rawBytes collect them across the inner loop.
                if (tag == WireFormat.MESSAGE_SET_ITEM) {
                    int typeId = 0;
                    ExtensionInfo extension = null;
                    ByteString rawBytes = null;
                    while (true) {
                        number = input.peekTag();
                        if (number == Integer.MAX_VALUE) {
                            break;
                        }
                        number = input.readTag();
                        if (number == WireFormat.MESSAGE_SET_TYPE_ID) {
                            typeId = input.readInt32();
                            // Looking up the extension as soon as the id arrives lets a payload
                            // that follows be parsed straight into the extension set.
                            extension = extensionRegistry.findLiteExtensionByNumber(defaultInstance, typeId);
                        } else if (number == WireFormat.MESSAGE_SET_MESSAGE) {
                            if (extension != null) {
                                SchemaBase.parseExtension(input, extension, extensionRegistry, extensions);
                            } else {
                                // With no known extension yet, the payload is kept as raw bytes
                                // and resolved after the group ends, by which time the type id may
                                // have arrived.
                                rawBytes = input.readBytes();
                            }
                        } else {
                            // Other fields inside the item are skipped; when skipField returns
                            // false, the inner loop stops and the closing tag is read below.
                            if (!input.skipField()) {
                                break;
                            }
                        }
                    }
                    number = input.readTag();
                    // The item must close with the end-group tag; any other tag is treated as
                    // truncated input.
                    if (number != WireFormat.MESSAGE_SET_ITEM_END) {
                        throw InvalidProtoException.truncatedMessage();
                    }
                    if (rawBytes != null) {
                        if (extension != null) {
                            // The payload arrived before its type id, so it is parsed now.
                            Message defaultInstance = extension.defaultInstance.newBuilderForType().buildPartial();

                            ByteBuffer wrap = ByteBuffer.wrap(rawBytes.toByteArray());
                            if (!wrap.hasArray()) {
                                throw new IllegalArgumentException("Direct buffers not yet supported");
                            }
                            ByteBufferReader byteBufferReader = new ByteBufferReader(wrap);
                            // The stored bytes are parsed into a fresh instance with the extension
                            // type's own schema. The reader must then be exhausted, which is
                            // checked after the field has been stored.
                            SchemaRegistry.INSTANCE.schemaFor(defaultInstance).mergeFromStream(defaultInstance, byteBufferReader, extensionRegistry);
                            extensions.setField(extension.descriptor, defaultInstance);
                            if (byteBufferReader.peekTag() != Integer.MAX_VALUE) {
                                throw InvalidProtoException.truncatedMessage();
                            }
                        } else {
                            // An item whose type id has no registered extension becomes a
                            // length-delimited unknown field numbered by the type id, which
                            // writeTo later emits under that number.
                            UnknownFieldSets.addLengthDelimitedField(unknownFields, typeId, rawBytes);
                        }
                    }
                } else if (WireFormat.getTagWireType(tag) == 2) {
                    // Outside items, a length-delimited field is treated as an extension numbered
                    // by its field number, or merged into the unknown fields when none is
                    // registered. A false result from mergeOneField ends parsing.
                    ExtensionInfo extension = extensionRegistry.findLiteExtensionByNumber(defaultInstance, WireFormat.getTagFieldNumber(tag));
                    if (extension != null) {
                        SchemaBase.parseExtension(input, extension, extensionRegistry, extensions);
                    } else {
                        if (!accessor.mergeOneField(unknownFields, input)) {
                            return;
                        }
                    }
                } else {
                    // Fields of any other wire type are discarded.
                    if (!input.skipField()) {
                        return;
                    }
                }
            }
        } finally {
            UnknownFieldSets.setUnknownFields(message, (UnknownFieldSet) unknownFields);
        }
    }

    @Override
    public final void mergeFromBytes(Object message, byte[] data, int offset, int length, Registers registers) throws InvalidProtoException {
        // Byte-array path: each decode helper returns the new position and leaves its value in
        // registers (intValue or object), which the next line reads before any other call
        // overwrites it.
        GeneratedMessageLite generatedMessage = (GeneratedMessageLite) message;
        UnknownFieldSet unknown = generatedMessage.unknownFields;
        // EMPTY is replaced by a new set installed on the message before any field is added, so
        // additions never go into EMPTY.
        if (unknown == UnknownFieldSet.EMPTY) {
            unknown = UnknownFieldSet.newInstance();
            generatedMessage.unknownFields = unknown;
        }
        // This cast requires an extendable message regardless of hasExtensions.
        FieldSet extensions = ((ExtendableMessage) message).getExtensions();
        ExtensionInfo extension = null;
        int position = offset;
        while (position < length) {
            position = SchemaBase.decodeVarint(data, position, registers);
            int tag = registers.intValue;
            if (tag == WireFormat.MESSAGE_SET_ITEM) {
                int typeId = 0;
                ByteString rawBytes = null;
                while (position < length) {
                    position = SchemaBase.decodeVarint(data, position, registers);
                    tag = registers.intValue;
                    int wireType = WireFormat.getTagWireType(tag);
                    // Inside an item, field 2 must be a varint type id. Field 3 is parsed as the
                    // extension when one was found, or else kept as bytes if it is
                    // length-delimited. Any other tag falls through to the end-group check or is
                    // skipped.
                    switch (WireFormat.getTagFieldNumber(tag)) {
                        case 2:
                            if (wireType == 0) {
                                position = SchemaBase.decodeVarint(data, position, registers);
                                typeId = registers.intValue;
                                extension = registers.extensionRegistry.findLiteExtensionByNumber(defaultInstance, typeId);
                                continue;
                            }
                            break;
                        case 3:
                            if (extension != null) {
                                Schema messageSchema = SchemaRegistry.INSTANCE.schemaFor(extension.defaultInstance.getClass());
                                position = SchemaBase.decodeMessageField(messageSchema, data, position, length, registers);
                                // decodeMessageField leaves the parsed message in
                                // registers.object.
                                extensions.setField(extension.descriptor, registers.object);
                                continue;
                            }
                            if (wireType == 2) {
                                position = SchemaBase.decodeBytes(data, position, registers);
                                rawBytes = (ByteString) registers.object;
                                continue;
                            }
                            break;
                        default:
                            break;
                    }

                    // Only the end-group tag leaves the item; every other unhandled tag is skipped
                    // and the loop goes on.
                    if (tag == WireFormat.MESSAGE_SET_ITEM_END) {
                        break;
                    } else {
                        position = SchemaBase.skipField(tag, data, position, length, registers);
                    }
                }

                if (rawBytes != null) {
                    // Unresolved payloads become unknown length-delimited fields tagged with the
                    // type id; for example, type id 100 gives tag (100 << 3) | 2 = 802.
                    unknown.addLengthDelimited(WireFormat.makeTag(typeId, 2), rawBytes);
                }
            } else if (WireFormat.getTagWireType(tag) == 2) {
                extension = registers.extensionRegistry.findLiteExtensionByNumber(defaultInstance, WireFormat.getTagFieldNumber(tag));
                if (extension != null) {
                    Schema messageSchema = SchemaRegistry.INSTANCE.schemaFor(extension.defaultInstance.getClass());
                    position = SchemaBase.decodeMessageField(messageSchema, data, position, length, registers);
                    extensions.setField(extension.descriptor, registers.object);
                } else {
                    position = SchemaBase.decodeUnknownField(tag, data, position, length, unknown, registers);
                }
            } else {
                position = SchemaBase.skipField(tag, data, position, length, registers);
            }
        }

        // Decoding must end exactly at length; a final field that runs past it is reported as
        // malformed.
        if (position != length) {
            throw InvalidProtoException.malformedMessage();
        }
    }

    @Override
    public final boolean isEqualTo(Object object, Object other) {
        // Unknown fields are compared first; extensions only matter for extendable messages.
        if (!UnknownFieldSets.getUnknownFields(object).equals(UnknownFieldSets.getUnknownFields(other))) {
            return false;
        } else if (!this.hasExtensions) {
            return true;
        } else {
            return SchemaBase.getExtensions(object).equals(SchemaBase.getExtensions(other));
        }
    }

    @Override
    public final boolean isInitialized(Object object) {
        FieldSet extensions = SchemaBase.getExtensions(object);
        // Only extensions are checked; unknown fields carry no initialization state.
        return extensions.isInitialized();
    }

    @Override
    public final void writeTo(Object message, CastSession2 output) throws IOException {
        Iterator entries = SchemaBase.getExtensions(message).iterator();
        while (entries.hasNext()) {
            Map.Entry extension = (Map.Entry) entries.next();
            FieldDescriptor descriptor = (FieldDescriptor) extension.getKey();
            int number = descriptor.number;
            // Every extension in a message set must be a singular, unpacked message; any other
            // field stops writing with an exception.
            if (descriptor.getLiteType() == FieldType.MESSAGE && !descriptor.isRepeated && !descriptor.isPacked) {
                if (extension instanceof LazyEntry) {
                    // Lazy entries are unwrapped so that the field's value, not the lazy wrapper,
                    // is written.
                    output.writeField(number, ((LazyField) ((LazyEntry) extension).entry.getValue()).getValue());
                } else {
                    output.writeField(number, extension.getValue());
                }
            } else {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
        }

        // Unknown items are written after all extensions, each under the type id held in its tag's
        // field number.
        UnknownFieldSet unknownFields = UnknownFieldSets.getUnknownFields(message);
        for (int i = 0; i < unknownFields.count; i++) {
            int fieldNumber = WireFormat.getTagFieldNumber(unknownFields.tags[i]);
            Object value = unknownFields.objects[i];
            output.writeField(fieldNumber, value);
        }
    }
}
