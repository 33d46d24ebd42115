package unnamed

/** Whether the entry screen opens with the counters intro, and its counters once fetched. */
sealed class IntroState {
    object NoIntro : IntroState()

    data class Intro(val counters: EntryCounters?) : IntroState()
}
