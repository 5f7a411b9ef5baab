/*
 * Holds two SchemaBase singletons: fullSchema is created reflectively and stays null if that class
 * cannot be loaded or instantiated, while liteSchema is always a new SchemaBase.
 */
package unnamed;

final class SchemaHolder {
    public static final SchemaBase fullSchema;
    public static final SchemaBase liteSchema;

    static {
        SchemaBase schemaBase;
        try {
            Class schemaClass = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            schemaBase = (SchemaBase) schemaClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            schemaBase = null;
        }
        fullSchema = schemaBase;
        liteSchema = new SchemaBase();
    }
}
