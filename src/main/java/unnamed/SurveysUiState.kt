package unnamed

/** How often the Answer tab has been resumed since it entered composition. */
enum class ResumedState {
    NOT_RESUMED, RESUMED_ONCE, RESUMED_TWICE, RESUMED_ABOVE_TWICE;

    /** The state after one more resume; it stays at RESUMED_ABOVE_TWICE. */
    fun next(): ResumedState = entries[minOf(ordinal + 1, RESUMED_ABOVE_TWICE.ordinal)]
}

/**
 * The Answer tab's state: the swag-up offered on it, [showHeader] (null until the tab has loaded;
 * true once the member's profile survey answered: the order tabs and the About Me sheet), the
 * member's surveys and status ([alert]), the profile survey's earning rate ([earningLimit]), the
 * order, how often the tab was resumed, and whether the permission check is still to run
 * ([isPermissionCheckPending]).
 */
data class SurveysUiState(
    val swagUpBanner: MerchantSwagUpState? = null,
    val showHeader: Boolean? = null,
    val surveys: List<Survey2> = emptyList(),
    val alert: UserStatus = UserStatus(),
    val earningLimit: SurveyResponse? = null,
    val filter: SurveyFilter = SurveyFilter.FEATURED,
    val resumedState: ResumedState = ResumedState.NOT_RESUMED,
    val isLoading: Boolean = false,
    val isPermissionCheckPending: Boolean = false,
)
