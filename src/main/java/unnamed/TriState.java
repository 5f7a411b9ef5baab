/*
 * Three-valued flag; only TRUE answers isTrue.
 */
package unnamed;

@Deprecated
public enum TriState
{
    UNKNOWN,
    FALSE,
    TRUE;

    public static TriState fromName(String name)
    {
        // Enum.valueOf throws for unknown or null names.
        return Enum.valueOf(TriState.class, name);
    }

    public final boolean isTrue()
    {
        return this == TRUE;
    }
}
