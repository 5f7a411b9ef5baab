/*
 * Parses and serializes generated lite messages by reflection, driven by a field schema that is
 * decoded once per message class from the description that dynamicMethod(BUILD_MESSAGE_INFO)
 * returns. The default-instance and schema maps are static and shared by all message types. A
 * type's default instance must be registered before its schema can be built: defaultInstanceOf
 * forces class initialization so that registration can run. Parsing fills a fresh mutable instance
 * through mergeFrom and then freezes the whole tree with makeImmutable. Serialization walks the
 * same schema and writes each present field as a tag followed by its value.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages. A message describes its fields once, through
 * dynamicMethod(BUILD_MESSAGE_INFO), as the packed info string and field-name objects that
 * newMessageInfo receives; serialization and parsing read the fields by reflection from that
 * description. Built messages are immutable; builders copy before they write (copyOnWrite).
 */
public abstract class ProtoMessageParser extends ProtoMessage implements ProtoMessageOrBuilder {
    /**
     * One default instance per message class, filled by registerDefaultInstance. Both
     * defaultInstanceOf and schemaFor read it.
     */
    private static final Map<Class<?>, ProtoMessageParser> defaultInstances = new ConcurrentHashMap<>();
    /**
     * Decoded schemas, built lazily by schemaFor. If two threads miss at the same time, each
     * builds one and the later put replaces the earlier.
     */
    private static final Map<Class<?>, Schema> schemas = new ConcurrentHashMap<>();

    /**
     * Starts true, so instances made through newMutableInstance can be written.
     * registerDefaultInstance and makeImmutable clear it, and toBuilder reads it.
     */
    private boolean mutable = true;

    /**
     * Every operation here goes through this per-type hook. ProtoMethod selects the action, and
     * the two arguments carry its input, such as the new memo for SET_MEMOIZED_IS_INITIALIZED.
     */
    protected abstract Object dynamicMethod(ProtoMethod method, Object arg0, Object arg1);

    protected static void registerDefaultInstance(Class<?> messageClass, ProtoMessageParser defaultInstance) {
        // The default instance is frozen before it is published, so toBuilder on it shares it
        // instead of copying it at once.
        defaultInstance.mutable = false;
        defaultInstances.put(messageClass, defaultInstance);
    }

    /** Keeps the message description for the schema built from it. */
    protected static Object newMessageInfo(ProtoMessageParser defaultInstance, String info, Object[] objects) {
        // The default instance argument is not used. Only the string and objects are kept, and
        // Schema decodes them on first use.
        return new RawInfo(info, objects);
    }

    protected static void checkByteStringIsUtf8(ProtoByteString value) {
        // Throws IllegalArgumentException instead of accepting bytes that do not decode as UTF-8.
        if (!value.isValidUtf8()) {
            throw new IllegalArgumentException("Byte string is not UTF-8.");
        }
    }

    final boolean isMutable() {
        return mutable;
    }

    /** A new, empty, writable message of this type. */
    final ProtoMessageParser newMutableInstance() {
        // The result is writable because the field initializer sets mutable to true for every new
        // instance.
        return (ProtoMessageParser) dynamicMethod(ProtoMethod.NEW_MUTABLE_INSTANCE, null, null);
    }

    /** Freezes this message, its repeated fields and the messages it holds. */
    public final void makeImmutable() {
        // An already frozen message returns at once, so repeated calls are cheap and the recursion
        // stops at sub-messages that are already frozen.
        if (!mutable) {
            return;
        }
        // The flag is cleared before the walk, so a message reached again through its own fields
        // returns immediately.
        mutable = false;
        for (FieldInfo info : schemaFor(getClass()).fields) {
            Object value = info.get(this);
            // A repeated field freezes the list and each message element. A singular message is
            // frozen only when isPresent reports its field as set.
            if (value instanceof ProtoList) {
                ((ProtoList) value).makeImmutable();
                for (Object element : (ProtoList) value) {
                    if (element instanceof ProtoMessageParser) {
                        ((ProtoMessageParser) element).makeImmutable();
                    }
                }
            } else if (value instanceof ProtoMessageParser && info.isPresent(this)) {
                ((ProtoMessageParser) value).makeImmutable();
            }
        }
    }

    public final ProtoBuilder createBuilder() {
        return (ProtoBuilder) dynamicMethod(ProtoMethod.NEW_BUILDER, null, null);
    }

    public final ProtoBuilder createBuilder(ProtoMessageParser prototype) {
        // Builds an empty builder and merges the prototype into it through the builder's
        // mergeFrom.
        return createBuilder().mergeFrom(prototype);
    }

    @Override
    public final ProtoBuilder newBuilderForType() {
        return createBuilder();
    }

    /** A builder that starts from this message; its first write copies. */
    @Override
    public final ProtoBuilder toBuilder() {
        ProtoBuilder builder = createBuilder();
        // The builder is pointed at this message. A still-mutable message is copied at once, so
        // the builder's writes cannot reach this instance; a frozen one stays shared.
        builder.instance = this;
        if (mutable) {
            builder.copyOnWrite();
        }
        return builder;
    }

    @Override
    public final ProtoMessageParser getDefaultInstanceForType() {
        return (ProtoMessageParser) dynamicMethod(ProtoMethod.GET_DEFAULT_INSTANCE, null, null);
    }

    public final StreamParser getParserForType() {
        return (StreamParser) dynamicMethod(ProtoMethod.GET_PARSER, null, null);
    }

    @Override
    public final boolean isInitialized() {
        // The memo is a Byte: 1 means initialized and 0 means not. Any other byte means not yet
        // computed, and a result that is not a Byte counts as initialized.
        Object memoized = dynamicMethod(ProtoMethod.GET_MEMOIZED_IS_INITIALIZED, null, null);
        if (!(memoized instanceof Byte) || ((Byte) memoized).byteValue() == 1) {
            return true;
        }
        if (((Byte) memoized).byteValue() == 0) {
            return false;
        }
        // Not yet computed: the required fields are checked and the answer memoized.
        boolean initialized = schemaFor(getClass()).isInitialized(this);
        // Passing this reports true to the generated type, and passing null reports false.
        dynamicMethod(ProtoMethod.SET_MEMOIZED_IS_INITIALIZED, initialized ? this : null, null);
        return initialized;
    }

    @Override
    public final byte[] toByteArray() {
        // Serializes into memory through writeMessage. ByteArrayOutputStream does not throw
        // IOException, so there is no handling here.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeMessage(this, out);
        return out.toByteArray();
    }

    /** A writable copy: every instance field of the message is copied as it stands. */
    final ProtoMessageParser mutableCopy() {
        // Copies every non-static instance field from the concrete class up to this base class.
        // The copy's own mutable flag therefore keeps the true it got from newMutableInstance.
        // Lists and held messages are copied as references.
        ProtoMessageParser copy = newMutableInstance();
        for (Class<?> c = getClass(); c != ProtoMessageParser.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // Both the field read and the field write are reflective, which is why
                    // setAccessible is called first for private fields.
                    field.set(copy, field.get(this));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return copy;
    }

    /** Copies the fields set in other into target: lists append, held messages merge. */
    static void mergeMessage(ProtoMessageParser target, ProtoMessageParser other) {
        // The target's schema is used for other as well, so both must be of the same message type.
        for (FieldInfo info : schemaFor(target.getClass()).fields) {
            // Fields that are absent in other leave target untouched, so a zero scalar in other
            // never clears a value already in target.
            if (!info.isPresent(other)) {
                continue;
            }
            Object value = info.get(other);
            if (info.isList()) {
                // mutableList makes target's list writable before the elements of other are
                // appended.
                ProtoList list = info.mutableList(target);
                list.addAll((List) value);
            } else if (info.baseType == 9 || info.baseType == 17) {
                // When target already holds a message, a writable copy of it takes in other's
                // fields recursively and is frozen again. When target holds none, other's message
                // is stored as it is.
                Object current = info.isPresent(target) ? info.get(target) : null;
                if (current instanceof ProtoMessageParser) {
                    ProtoMessageParser merged = ((ProtoMessageParser) current).mutableCopy();
                    mergeMessage(merged, (ProtoMessageParser) value);
                    merged.makeImmutable();
                    value = merged;
                }
                info.set(target, value);
            } else {
                // Scalars, strings, bytes and maps are replaced outright by other's value.
                info.set(target, value);
            }
        }
    }

    // ---- parsing ----

    public static ProtoMessageParser parseFrom(ProtoMessageParser defaultInstance, byte[] data) {
        return parseFrom(defaultInstance, ProtoCodedInput.newInstance(data));
    }

    public static ProtoMessageParser parseFrom(ProtoMessageParser defaultInstance, byte[] data, Object extensionRegistry) {
        // The registry argument is ignored here and in every other overload that takes one; each
        // forwards to the overload without it.
        return parseFrom(defaultInstance, data);
    }

    public static ProtoMessageParser parseFrom(ProtoMessageParser defaultInstance, ByteBuffer data) {
        return parseFrom(defaultInstance, ProtoCodedInput.newInstance(data));
    }

    public static ProtoMessageParser parseFrom(ProtoMessageParser defaultInstance, ByteBuffer data, Object extensionRegistry) {
        return parseFrom(defaultInstance, data);
    }

    public static ProtoMessageParser parseFrom(ProtoMessageParser defaultInstance, ProtoByteString data) {
        // The byte string is first copied to an array and parsed through the byte-array path.
        return parseFrom(defaultInstance, data.toByteArray());
    }

    public static ProtoMessageParser parseFrom(ProtoMessageParser defaultInstance, ProtoByteString data, Object extensionRegistry) {
        return parseFrom(defaultInstance, data);
    }

    public static ProtoMessageParser parseFrom(ProtoMessageParser defaultInstance, InputStream input) {
        return parseFrom(defaultInstance, ProtoCodedInput.newInstance(input));
    }

    public static ProtoMessageParser parseFrom(ProtoMessageParser defaultInstance, InputStream input, Object extensionRegistry) {
        return parseFrom(defaultInstance, input);
    }

    public static ProtoMessageParser parseFrom(ProtoMessageParser defaultInstance, ProtoCodedInput input, Object extensionRegistry) {
        return parseFrom(defaultInstance, input);
    }

    public static ProtoMessageParser parseFrom(ProtoMessageParser defaultInstance, ProtoCodedInput input) {
        // Steps run in order: a fresh writable instance, a merge of every field read, then a
        // freeze of the whole tree, so callers never receive a writable message.
        ProtoMessageParser message = defaultInstance.newMutableInstance();
        mergeFrom(message, input);
        message.makeImmutable();
        return message;
    }

    /** Reads one length-prefixed message; null when the stream is already at its end. */
    public static ProtoMessageParser parseDelimitedFrom(ProtoMessageParser defaultInstance, InputStream input) {
        try {
            // End of stream on the first byte is the clean case and returns null. End of stream
            // anywhere later throws a truncated-message error.
            int first = input.read();
            if (first == -1) {
                return null;
            }
            // The length is a base-128 varint, low 7 bits first. For example, bytes 0xAC 0x02 give
            // 0x2C | (0x02 << 7) = 44 + 256 = 300.
            long size = first & 0x7F;
            int shift = 7;
            int b = first;
            while ((b & 0x80) != 0) {
                b = input.read();
                if (b == -1) {
                    throw InvalidProtoException.truncatedMessage();
                }
                size |= (long) (b & 0x7F) << shift;
                shift += 7;
            }
            // The whole message is buffered before it is parsed, with its length cast to int.
            byte[] data = new byte[(int) size];
            int read = 0;
            // read can return fewer bytes than asked for, so the loop repeats until the buffer is
            // full.
            while (read < data.length) {
                int n = input.read(data, read, data.length - read);
                if (n == -1) {
                    throw InvalidProtoException.truncatedMessage();
                }
                read += n;
            }
            return parseFrom(defaultInstance, data);
        } catch (IOException e) {
            // The IOException is rethrown unchecked.
            throw new IllegalArgumentException(e);
        }
    }

    public static ProtoMessageParser parseDelimitedFrom(ProtoMessageParser defaultInstance, InputStream input, Object extensionRegistry) {
        return parseDelimitedFrom(defaultInstance, input);
    }

    /** Reads fields from input into a writable message; unknown fields are skipped. */
    static void mergeFrom(ProtoMessageParser message, ProtoCodedInput input) {
        Schema schema = schemaFor(message.getClass());
        int tag;
        // A tag of 0 ends the loop. The field number is tag >>> 3 and the wire type is its low 3
        // bits; for example, tag 0x1A (26) is field 3 with wire type 2.
        while ((tag = input.readTag()) != 0) {
            FieldInfo info = schema.byNumber.get(tag >>> 3);
            // Field numbers missing from the schema are skipped and not kept. When skipField
            // returns false, this merge stops where it is.
            if (info == null) {
                if (!input.skipField(tag)) {
                    return;
                }
                continue;
            }
            int wireType = tag & 7;
            if (info.isList()) {
                ProtoList list = info.mutableList(message);
                int elementType = info.elementType();
                // Wire type 2 on a packable element type is read as packed data, and any other
                // wire type is read as one element. Repeated scalars therefore parse in either
                // encoding, whatever the declared base type.
                if (wireType == 2 && isPackable(elementType)) {
                    // The packed payload gets its own input, so isAtEnd marks the end of this
                    // field's data.
                    ProtoCodedInput packed = ProtoCodedInput.newInstance(input.readLengthDelimited());
                    while (!packed.isAtEnd()) {
                        list.add(readScalar(packed, elementType));
                    }
                } else if (elementType == 9 || elementType == 17) {
                    // Each repeated message element is read into a fresh instance, because no
                    // current value is passed.
                    list.add(readMessage(input, info.messageClass, null, elementType == 17, info.number));
                } else {
                    list.add(readScalar(input, elementType));
                }
            } else if (info.baseType == 9 || info.baseType == 17) {
                Class<?> type = info.messageClass;
                // A singular message that appears again merges into the value already stored,
                // because readMessage starts from a copy of it.
                Object current = info.isPresent(message) ? info.get(message) : null;
                info.set(message, readMessage(input, type, (ProtoMessageParser) current, info.baseType == 17, info.number));
            } else if (info.baseType == 50) {
                // Map fields are skipped when reading.
                input.skipField(tag);
            } else {
                // For scalars, set overwrites the value, so the last occurrence wins. set also
                // records presence through the has-bit or the oneof case.
                info.set(message, readScalar(input, info.baseType));
            }
        }
    }

    private static ProtoMessageParser readMessage(ProtoCodedInput input, Class<?> type, ProtoMessageParser current, boolean group, int number) {
        // A copy of current keeps its existing fields. Otherwise the child starts empty from the
        // type's default instance, which loads the class if needed.
        ProtoMessageParser child = current != null ? current.mutableCopy() : defaultInstanceOf(type).newMutableInstance();
        // A group is read from the same stream until mergeFrom returns. A normal message is read
        // from a sub-input bounded by its length prefix.
        if (group) {
            mergeFrom(child, input);
        } else {
            mergeFrom(child, ProtoCodedInput.newInstance(input.readLengthDelimited()));
        }
        // The child is frozen before the parent stores it.
        child.makeImmutable();
        return child;
    }

    private static boolean isPackable(int type) {
        // Strings (8), messages (9), bytes (10) and groups (17) have their own framing and cannot
        // be packed.
        return type != 8 && type != 9 && type != 10 && type != 17;
    }

    /**
     * Reads one value of the given type code. Codes 2 and 3 yield Long, while 4, 11 and 12 yield
     * Integer, so the boxed type matches what the field holds.
     */
    private static Object readScalar(ProtoCodedInput input, int type) {
        switch (type) {
            case 0:
                return Double.longBitsToDouble(input.readRawLittleEndian64());
            case 1:
                return Float.intBitsToFloat(input.readRawLittleEndian32());
            case 2:
            case 3:
                return input.readRawVarint64();
            case 4:
            case 11:
            case 12:
                return input.readRawVarint32();
            case 5:
            case 14:
                return input.readRawLittleEndian64();
            case 6:
            case 13:
                return input.readRawLittleEndian32();
            case 7:
                // Any nonzero varint reads as true.
                return input.readRawVarint64() != 0;
            case 8:
                return new String(input.readLengthDelimited(), StandardCharsets.UTF_8);
            case 10:
                return ProtoByteString.copyFrom(input.readLengthDelimited());
            case 15: {
                int n = input.readRawVarint32();
                // ZigZag decoding: n = 3 gives (3 >>> 1) ^ -(1) = 1 ^ -1 = -2, and n = 4 gives 2 ^
                // 0 = 2.
                return (n >>> 1) ^ -(n & 1);
            }
            case 16: {
                long n = input.readRawVarint64();
                return (n >>> 1) ^ -(n & 1);
            }
            default:
                // Messages and groups never reach this method, because mergeFrom sends them to
                // readMessage.
                throw new IllegalArgumentException("Unsupported field type " + type);
        }
    }

    static ProtoMessageParser defaultInstanceOf(Class<?> type) {
        ProtoMessageParser instance = defaultInstances.get(type);
        if (instance == null) {
            try {
                // Initializing the class runs its static initialization, so any registration done
                // there takes place before the map is checked a second time.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = defaultInstances.get(type);
            if (instance == null) {
                // A class that still has no default instance after initialization cannot be parsed
                // or described.
                throw new IllegalStateException("No default instance registered for " + type.getName());
            }
        }
        return instance;
    }

    // ---- serialization ----

    private static void writeMessage(ProtoMessageParser message, ByteArrayOutputStream out) {
        // Fields are written in schema order. Absent fields write nothing, so default values take
        // no bytes.
        for (FieldInfo info : schemaFor(message.getClass()).fields) {
            if (!info.isPresent(message)) {
                continue;
            }
            Object value = info.get(message);
            if (value == null) {
                continue;
            }
            if (!info.isList()) {
                writeField(out, info.number, info.baseType, value);
            } else if (info.baseType >= 35 && info.baseType <= 48) {
                ByteArrayOutputStream packed = new ByteArrayOutputStream();
                for (Object element : (List) value) {
                    writeValue(packed, info.elementType(), element);
                }
                writeVarint(out, (info.number << 3) | 2);
                writeVarint(out, packed.size());
                byte[] packedBytes = packed.toByteArray();
                out.write(packedBytes, 0, packedBytes.length);
            } else {
                // Unpacked repeated fields write one tag for each element.
                for (Object element : (List) value) {
                    writeField(out, info.number, info.elementType(), element);
                }
            }
        }
    }

    private static void writeField(ByteArrayOutputStream out, int number, int type, Object value) {
        // A group is framed by a start-group tag (wire type 3) and an end-group tag (wire type 4)
        // with the same number, and its fields are written inline without a length prefix.
        if (type == 17) {
            writeVarint(out, (number << 3) | 3);
            writeMessage((ProtoMessageParser) value, out);
            writeVarint(out, (number << 3) | 4);
            return;
        }
        // The tag is number << 3 | wire type. For example, field 1 of type string (8) gives 0x0A.
        writeVarint(out, (number << 3) | wireType(type));
        writeValue(out, type, value);
    }

    private static int wireType(int type) {
        // Double, fixed64 and sfixed64 map to wire type 1, and float, fixed32 and sfixed32 map to
        // 5. String, message and bytes map to 2, and all other types are varints (0).
        switch (type) {
            case 0:
            case 5:
            case 14:
                return 1;
            case 1:
            case 6:
            case 13:
                return 5;
            case 8:
            case 9:
            case 10:
                return 2;
            default:
                return 0;
        }
    }

    private static void writeValue(ByteArrayOutputStream out, int type, Object value) {
        switch (type) {
            case 0:
                writeFixed64(out, Double.doubleToRawLongBits(((Number) value).doubleValue()));
                return;
            case 1:
                writeFixed32(out, Float.floatToRawIntBits(((Number) value).floatValue()));
                return;
            case 2:
            case 3:
                writeVarint(out, ((Number) value).longValue());
                return;
            case 4:
            case 12:
                // For int32 and enum, the int widens with sign extension into writeVarint's long,
                // so a negative value such as -1 takes ten bytes.
                writeVarint(out, ((Number) value).intValue());
                return;
            case 11:
                // For uint32 the int is masked to its unsigned 32 bits, so -1 becomes 0xFFFFFFFF
                // and takes five bytes.
                writeVarint(out, ((Number) value).intValue() & 0xFFFFFFFFL);
                return;
            case 5:
            case 14:
                writeFixed64(out, ((Number) value).longValue());
                return;
            case 6:
            case 13:
                writeFixed32(out, ((Number) value).intValue());
                return;
            case 7:
                writeVarint(out, ((Boolean) value) ? 1 : 0);
                return;
            case 8:
                // A string field may hold either a String or a ProtoByteString, and both are
                // written as length-prefixed UTF-8 bytes.
                writeBytes(out, value instanceof ProtoByteString
                    ? ((ProtoByteString) value).toByteArray()
                    : ((String) value).getBytes(StandardCharsets.UTF_8));
                return;
            case 9:
                // The nested message is first serialized into its own array, so its length can be
                // written ahead of it.
                writeBytes(out, ((ProtoMessageParser) value).toByteArray());
                return;
            case 10:
                writeBytes(out, ((ProtoByteString) value).toByteArray());
                return;
            case 15: {
                int n = ((Number) value).intValue();
                // ZigZag encoding: n = -2 gives (-4) ^ (-1) = 3, and n = 1 gives 2 ^ 0 = 2. The
                // mask keeps the result within 32 bits.
                writeVarint(out, ((n << 1) ^ (n >> 31)) & 0xFFFFFFFFL);
                return;
            }
            case 16: {
                long n = ((Number) value).longValue();
                writeVarint(out, (n << 1) ^ (n >> 63));
                return;
            }
            default:
                throw new IllegalArgumentException("Unsupported field type " + type);
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Each byte carries 7 bits, and its high bit marks that more bytes follow. The unsigned
        // shift makes a negative value end after ten bytes; for example, 300 is written as 0xAC
        // 0x02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static void writeFixed32(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) {
            // The value is written little-endian, and write(int) keeps only the low 8 bits of each
            // shifted value.
            out.write(value >>> (8 * i));
        }
    }

    private static void writeFixed64(ByteArrayOutputStream out, long value) {
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    // ---- message description ----

    private static Schema schemaFor(Class<?> messageClass) {
        Schema schema = schemas.get(messageClass);
        // On a miss, the schema is decoded from the default instance's description and cached for
        // later calls.
        if (schema == null) {
            ProtoMessageParser defaultInstance = defaultInstanceOf(messageClass);
            RawInfo raw = (RawInfo) defaultInstance.dynamicMethod(ProtoMethod.BUILD_MESSAGE_INFO, null, null);
            schema = new Schema(messageClass, raw);
            schemas.put(messageClass, schema);
        }
        return schema;
    }

    private static final class RawInfo {
        final String info;
        final Object[] objects;

        RawInfo(String info, Object[] objects) {
            this.info = info;
            this.objects = objects;
        }
    }

    /**
     * The decoded info string: flags, field count, then (when there are fields) oneof count,
     * has-bits count, lowest and highest field number, entry count, map count, repeated count and
     * check-initialized count; then per field its number and type with flag bits (0x100: required;
     * 0x1000: has a has-bit, whose index follows; 0x800: enum with a verifier object). Types 0-17
     * are singular, 18-34 repeated, 35-48 packed, 49 repeated group, 50 map, 51-68 oneof members.
     * Objects hold the oneof value and case field names, the has-bits field names, then per field
     * its name and, for repeated messages, oneof messages and verified enums, one more object.
     */
    private static final class Schema {
        /**
         * fields keeps the order of the description and drives writing, freezing and merging.
         * byNumber serves parsing, and a repeated number would replace an earlier entry.
         */
        final List<FieldInfo> fields = new ArrayList<>();
        final Map<Integer, FieldInfo> byNumber = new HashMap<>();
        private final String info;
        /**
         * Read cursor into info, advanced only by next(). The header and the field entries must be
         * consumed in exactly the order they were written.
         */
        private int pos;

        Schema(Class<?> messageClass, RawInfo raw) {
            this.info = raw.info;
            Object[] objects = raw.objects;
            int flags = next();
            // Bit 0 of the flags makes every enum count as verified below, so each enum consumes
            // its verifier object.
            boolean proto2 = (flags & 1) == 1;
            int fieldCount = next();
            int oneofCount = 0;
            int hasBitsCount = 0;
            // The six values skipped after the has-bits count are read only to move the cursor
            // past them.
            if (fieldCount != 0) {
                oneofCount = next();
                hasBitsCount = next();
                next();
                next();
                next();
                next();
                next();
                next();
            }
            // Per-field objects start after the oneof name pairs and the has-bits field names.
            int objectsPosition = oneofCount * 2 + hasBitsCount;
            for (int i = 0; i < fieldCount; i++) {
                FieldInfo field = new FieldInfo();
                field.number = next();
                int typeWithExtraBits = next();
                int type = typeWithExtraBits & 0xFF;
                field.required = (typeWithExtraBits & 0x100) != 0;
                boolean verified = proto2 || (typeWithExtraBits & 0x800) != 0;
                // A oneof member shares its value and case fields with the other members of its
                // oneof. It consumes an object only when it is a message, group or verified enum.
                if (type >= 51) {
                    int oneofIndex = next();
                    field.baseType = type - 51;
                    field.field = reflectField(messageClass, (String) objects[oneofIndex * 2]);
                    field.caseField = reflectField(messageClass, (String) objects[oneofIndex * 2 + 1]);
                    if (field.baseType == 9 || field.baseType == 17) {
                        field.messageClass = (Class<?>) objects[objectsPosition++];
                    } else if (field.baseType == 12 && verified) {
                        objectsPosition++;
                    }
                } else {
                    field.baseType = type;
                    field.field = reflectField(messageClass, (String) objects[objectsPosition++]);
                    // A repeated message or group takes its element class from the next object. A
                    // verified enum list and each map consume objects that are passed over here.
                    if (type == 27 || type == 49) {
                        field.messageClass = (Class<?>) objects[objectsPosition++];
                    } else if ((type == 12 || type == 30 || type == 44) && verified) {
                        objectsPosition++;
                    } else if (type == 50) {
                        objectsPosition++;
                        if (verified) {
                            objectsPosition++;
                        }
                    } else if (type == 9 || type == 17) {
                        // For a singular message, the class is taken from the declared type of the
                        // reflected field.
                        field.messageClass = field.field.getType();
                    }
                    // The has-bit index selects both a field and a bit: index 37 uses the second
                    // has-bits field with mask 1 << 5.
                    if ((typeWithExtraBits & 0x1000) != 0 && type <= 17) {
                        int hasBitsIndex = next();
                        field.presenceField = reflectField(messageClass, (String) objects[oneofCount * 2 + hasBitsIndex / 32]);
                        field.presenceMask = 1 << (hasBitsIndex % 32);
                    }
                }
                fields.add(field);
                byNumber.put(field.number, field);
            }
        }

        /** Every required field is set, and every message held is itself initialized. */
        boolean isInitialized(ProtoMessageParser message) {
            for (FieldInfo info : fields) {
                // Returns false at the first missing required field, or at the first held message
                // that is not initialized.
                if (info.required && !info.isPresent(message)) {
                    return false;
                }
                if (info.messageClass != null && info.isPresent(message)) {
                    Object value = info.get(message);
                    // A singular value is wrapped in a one-element list, so a single loop checks
                    // both kinds.
                    for (Object element : info.isList() ? (List) value : Collections.singletonList(value)) {
                        if (!((ProtoMessageParser) element).isInitialized()) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }

        private int next() {
            // A char below 0xD800 is the whole value. Otherwise each char from 0xD800 up
            // contributes 13 low bits, and the first char below 0xD800 supplies the top bits. For
            // example, chars 0xE001 and 0x0002 give 1 | (2 << 13) = 16385.
            int value = info.charAt(pos++);
            if (value < 0xD800) {
                return value;
            }
            int result = value & 0x1FFF;
            int shift = 13;
            while ((value = info.charAt(pos++)) >= 0xD800) {
                result |= (value & 0x1FFF) << shift;
                shift += 13;
            }
            return result | (value << shift);
        }

        private static Field reflectField(Class<?> messageClass, String name) {
            // Searches the class and then its superclasses, so a field declared in a parent class
            // is found too.
            for (Class<?> c = messageClass; c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException e) {
                    // Looks in the superclass next.
                }
            }
            throw new IllegalStateException("Field " + name + " for " + messageClass.getName() + " not found");
        }
    }

    /**
     * One schema entry: the field number and type code, the reflected storage, and how its
     * presence is tracked.
     */
    private static final class FieldInfo {
        int number;
        /**
         * The type code for the field; for a oneof member, it is the decoded type minus 51.
         */
        int baseType;
        Field field;
        Field caseField;
        Field presenceField;
        int presenceMask;
        boolean required;
        Class<?> messageClass;

        boolean isList() {
            // Oneof members are never lists, because their caseField is set.
            return baseType >= 18 && baseType <= 49 && caseField == null;
        }

        int elementType() {
            // Codes 18 to 34 map back to 0 to 16, and 49 maps to the group code 17. The packed
            // table skips 8, 9 and 10, so code 43 reads index 8 and yields 11.
            if (baseType >= 18 && baseType <= 34) {
                return baseType - 18;
            }
            if (baseType == 49) {
                return 17;
            }
            int[] packed = {0, 1, 2, 3, 4, 5, 6, 7, 11, 12, 13, 14, 15, 16};
            return packed[baseType - 35];
        }

        Object get(ProtoMessageParser message) {
            try {
                return field.get(message);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(ProtoMessageParser message, Object value) {
            try {
                // A oneof value is stored and the case is set to this field's number. That makes
                // the other members of the same oneof read as absent.
                if (caseField != null) {
                    field.set(message, value);
                    caseField.setInt(message, number);
                    return;
                }
                field.set(message, value);
                if (presenceField != null) {
                    presenceField.setInt(message, presenceField.getInt(message) | presenceMask);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        ProtoList mutableList(ProtoMessageParser message) {
            ProtoList list = (ProtoList) get(message);
            // A null or read-only list is replaced in the field by a writable one before it is
            // returned, so callers can add to the result directly.
            if (list == null || !list.isModifiable()) {
                list = list == null ? ProtoList.newMutableList() : mutableCopy(list);
                try {
                    field.set(message, list);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return list;
        }

        boolean isPresent(ProtoMessageParser message) {
            try {
                // Presence is checked in this order: the oneof case, then the has-bit, then an
                // implicit test on the value itself.
                if (caseField != null) {
                    return caseField.getInt(message) == number;
                }
                if (presenceField != null) {
                    return (presenceField.getInt(message) & presenceMask) != 0;
                }
                // With no case or has-bit, null, an empty list, map, string or byte string, false,
                // and zero numbers all count as absent. Negative zero counts as present because
                // its raw bits are nonzero, and any other non-null object, such as a message,
                // counts as present.
                Object value = field.get(message);
                if (value == null) {
                    return false;
                }
                if (isList()) {
                    return !((List) value).isEmpty();
                }
                if (value instanceof Map) {
                    return !((Map) value).isEmpty();
                }
                if (value instanceof Number) {
                    return ((Number) value).doubleValue() != 0 || value instanceof Double && Double.doubleToRawLongBits((Double) value) != 0
                        || value instanceof Float && Float.floatToRawIntBits((Float) value) != 0;
                }
                if (value instanceof Boolean) {
                    return (Boolean) value;
                }
                if (value instanceof String) {
                    return !((String) value).isEmpty();
                }
                if (value instanceof ProtoByteString) {
                    return !((ProtoByteString) value).isEmpty();
                }
                return true;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
