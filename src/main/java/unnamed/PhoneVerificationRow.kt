package unnamed

/** One task row of the onboarding list as the verification screen reads it: its reward text. */
data class PhoneVerificationRow(
    val text: String?,
)
