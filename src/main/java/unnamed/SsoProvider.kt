package unnamed

/** The single sign-on provider a member chose on the entry screen. */
enum class SsoProvider {
    Google,
    Facebook,
}
