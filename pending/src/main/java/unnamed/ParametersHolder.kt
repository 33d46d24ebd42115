package unnamed

/**
 * Parameters holder
 */
class ParametersHolder(
    val info : EntryMapHolder? = null,
    val parametersInfo : List<EntryMapHolder> = emptyList()
)
