package unnamed

/** One task of the post-registration onboarding list (apm-118), keyed by its task name. */
data class OnboardingItem(
    val taskKey: String,
    val title: String?,
    val earnSb: String?,
    val url: String?,
    val isCompleted: Boolean,
) : OnboardingActivity {
    override val itemValue: String get() = taskKey
}
