package unnamed

/** How the Answer tab orders the member's surveys: featured first, by reward (SB), or shortest first. */
enum class SurveyFilter { FEATURED, SB, TIME }
