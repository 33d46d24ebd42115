package unnamed

/** The marketing messaging client the app sets up at start and tells who the signed-in member is. */
interface MarketingClient {

    fun initialize()

    fun identifyUser(userId: String, firstName: String?, lastName: String?, email: String?)
}
