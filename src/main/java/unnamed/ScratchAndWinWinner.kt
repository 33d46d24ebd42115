package unnamed

/**
 * One recent Scratch & Win winner; the field names are those of the cached apm-104 winners
 * ("XP_INFO_WINNER"), which are read back into this class with Gson.
 */
data class ScratchAndWinWinner(
    val date: String? = null,
    val name: String? = null,
    val prize: String? = null
)
