package unnamed

/** The funnel an analytics event belongs to. */
enum class EventCategory(val value: String) {
    EmailCapture("email_capture"),
    Create("create"),
    MigratedMember("migrated_member"),
    Form("form"),
    PostCreateLogin("post_create_login"),
    Landing("landing"),
}
