package unnamed

/**
 * Each key holds one row; a null value is stored as null.
 */
@AdServicesEntity
@ApiAvailability(ApiAvailability.ApiLevel.LIBRARY_GROUP)
data class Preference(
    @ColumnName(name = "key")
    @PrimaryKeyField
    val key: String,
    @ColumnName(name = "long_value")
    val value: Long?,
) {
    // A boolean is stored as 1 or 0
    constructor(key: String, value: Boolean) : this(key, if (value) 1L else 0L)
}
