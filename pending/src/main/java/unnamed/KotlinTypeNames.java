/*
 * Holds fully qualified Kotlin names for the array type and the ArrayList, HashSet, LinkedHashSet,
 * HashMap and LinkedHashMap collection aliases as string constants for comparing against type
 * names.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class KotlinTypeNames {

    @NotNull
    public static final String KOTLIN_ARRAY = "kotlin.Array";

    @NotNull
    public static final String ARRAY_LIST = "kotlin.collections.ArrayList";

    @NotNull
    public static final String LINKED_HASH_SET = "kotlin.collections.LinkedHashSet";

    @NotNull
    public static final String HASH_SET = "kotlin.collections.HashSet";

    @NotNull
    public static final String LINKED_HASH_MAP = "kotlin.collections.LinkedHashMap";

    @NotNull
    public static final String HASH_MAP = "kotlin.collections.HashMap";
}
