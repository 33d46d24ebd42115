/*
 * Contract for a reporter that states whether it is active, names its source and accepts a session
 * id.
 */
package unnamed

interface SessionDetailsHost {
    data class SessionDetails(val sessionId: String)

    fun isActive(): Boolean
    val source: ReportingSource

    enum class ReportingSource {
        CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI
    }

    fun setSession(sessionDetails: SessionDetails)
}
