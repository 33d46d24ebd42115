package unnamed

/**
 * An onboarding task as one of the member's site activities: keyed by its activity name
 * ([itemValue], e.g. "discoverGreatContentRow", "takeThisSurveyRow"), which the onboarding screen
 * routes and reports by. The apm-118 tasks are such activities, keyed by their task name.
 */
interface OnboardingActivity {
    val itemValue: String
}
