/*
 * Room entity holding one preference per key in a nullable long column; booleans reuse that column
 * through the secondary constructor.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class Preference(
    @ColumnInfo(name = "key")
    @PrimaryKey
    val key: String,
    @ColumnInfo(name = "long_value")
    val value: Long?,
) {
    // A boolean is stored as 1 or 0
    constructor(key: String, value: Boolean) : this(key, if (value) 1L else 0L)
}
