/*
 * Resolves an enum constant by name via a raw cast; unknown names make Enum.valueOf throw
 * IllegalArgumentException.
 */
package unnamed;

public class EnumHelper2
{
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object valueOfEnum(final Class<? extends Enum<?>> enumType, final String enumName) {
        return Enum.valueOf((Class) enumType, enumName);
    }
}
