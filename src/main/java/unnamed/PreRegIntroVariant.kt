package unnamed

/** The pre-registration intro a member is shown before the entry screen. */
enum class PreRegIntroVariant {
    NoIntro,
    IntroWithContinueButton,
    IntroWithSkipButton,
}
