/*
 * Immutable text settings; Builder copies an existing configuration's fields for editing, and
 * build creates a new configuration from them.
 */
package unnamed

class TextConfiguration private constructor(
    val platformStyle: ggl = slk.d(),
    val maxLines: Int = 2,
    val includePadding: Boolean = false
) {
    class Builder(configuration: TextConfiguration) {
        var platformStyle = configuration.platformStyle
        var includePadding = configuration.includePadding
        var maxLines: Int = configuration.maxLines

        /**
         * platformStyle is combined with slk.d() through lgl.c, not stored as given.
         */
        fun build() = TextConfiguration(
            lgl.c(slk.d(), platformStyle),
            maxLines,
            includePadding
        )
    }

    companion object {
        @ValueFieldAnnotation
        val Default = TextConfiguration()
    }
}
