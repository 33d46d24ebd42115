package unnamed

/** One recent winner as the winners' ticker shows it: the member's name and what was won. */
data class Winner(val name: String, val amount: String)
