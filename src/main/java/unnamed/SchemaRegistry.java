/*
 * Caches one Schema per message class in a concurrent map and builds missing ones on demand.
 * schemaFor(Class) checks the cache first; on a miss it validates the type, gets MessageInfo from
 * the factory's delegate and picks a builder by message-set layout, by whether the class is a
 * GeneratedMessageLite, and, for ordinary messages, by proto3 syntax. schemaFor(Object) forwards
 * the runtime class. Concurrent callers may each build a schema, but putIfAbsent makes all of them
 * return the first one cached.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A registry of {@link Schema} instances which provides the means for creating them. A single
 * registry can accommodate any number of schemas.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    /**
     * Cache of already instantiated schemas.
     */
    private final ConcurrentMap schemaCache;
    private final MessageInfoFactory factory;

    private SchemaRegistry() {
        this.schemaCache = new ConcurrentHashMap();
        this.factory = new MessageInfoFactory();
    }

    /**
     * Returns the schema for the given message type, creating and caching it when needed.
     */
    public final Schema schemaFor(Class messageType) {
        Internal.checkNotNull(messageType, "messageType");
        // Fast path: a cached schema is returned without validation or building.
        Schema schema = (Schema) this.schemaCache.get(messageType);
        if (schema == null) {
            MessageInfoFactory messageInfoFactory = this.factory;

            UnsafeUtil.validateMessageType(messageType);

            MessageInfo messageInfo = messageInfoFactory.delegate.messageInfoFor(messageType);

            Schema newSchema;
            // Message sets use MessageSchema in place of the field-by-field builder, with lite or
            // full unknown-field and extension support chosen by the class.
            if (messageInfo.isMessageSet()) {
                if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                    newSchema = MessageSchema.create(UnsafeUtil.unknownFieldSchemaLite, ExtensionSchemas.LITE, messageInfo.getDefaultInstance());
                } else {
                    newSchema = MessageSchema.create(UnsafeUtil.unknownFieldSchemaFull, ExtensionSchemas.createFull(), messageInfo.getDefaultInstance());
                }
            } else if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                // Lite types get ExtensionSchemas.LITE only when isProto3 holds and null
                // otherwise; both cases use the lite holders.
                if (MessageInfoFactory.isProto3(messageInfo)) {
                    newSchema = SchemaBuilder.build(messageInfo, SchemaHolder.liteSchema, ExtensionSchemaHolder.liteSchema, UnsafeUtil.unknownFieldSchemaLite, ExtensionSchemas.LITE, MapFieldSchemaHolder.liteSchema);
                } else {
                    newSchema = SchemaBuilder.build(messageInfo, SchemaHolder.liteSchema, ExtensionSchemaHolder.liteSchema, UnsafeUtil.unknownFieldSchemaLite, null, MapFieldSchemaHolder.liteSchema);
                }
            } else if (MessageInfoFactory.isProto3(messageInfo)) {
                newSchema = SchemaBuilder.build(messageInfo, SchemaHolder.fullSchema, ExtensionSchemaHolder.fullSchema, UnsafeUtil.unknownFieldSchemaFull, ExtensionSchemas.createFull(), MapFieldSchemaHolder.fullSchema);
            } else {
                // Full types that are not proto3 use the simple unknown-field schema variant and
                // no extension schema.
                newSchema = SchemaBuilder.build(messageInfo, SchemaHolder.fullSchema, ExtensionSchemaHolder.fullSchema, UnsafeUtil.unknownFieldSchemaFullSimple, null, MapFieldSchemaHolder.fullSchema);
            }

            Internal.checkNotNull(messageType, "messageType");
            Internal.checkNotNull(newSchema, "schema");

            // Another thread may have cached a schema first; that one wins.
            Schema existingSchema = (Schema) this.schemaCache.putIfAbsent(messageType, newSchema);
            if (existingSchema != null) {
                return existingSchema;
            }
            return newSchema;
        }
        return schema;
    }

    /**
     * Creates a schema for the message object.
     */
    public final Schema schemaFor(Object message) {
        // Keyed by runtime class, so an instance of a subclass gets the subclass's schema.
        return schemaFor(message.getClass());
    }
}
