package unnamed

/**
 * One row of the post-registration onboarding list (apm-118): an option of the list
 * ([OnboardingCategory]) or an offer shown in an option's place ([OnboardingOfferData]), as
 * [OnboardingMapper] builds them. Written from the members that OnboardingOfferData implements.
 */
interface OnboardingItem {
    fun readComplete(): Boolean

    fun writeComplete(value: Boolean)

    fun readAnimated(): Boolean

    fun writeAnimated(value: Boolean)

    fun readImageId(): Int

    fun writeImageId(value: Int)

    fun readTaskId(): Long

    fun readTaskName(): String

    fun readHeadline(): String

    fun readDescription(): String

    fun readEarnSubtitle(): String

    fun readEarnDetail(): String

    fun readLink(): String

    fun readAndroidLink(): String

    fun readIosLink(): String

    fun readTarget(): String

    fun readCta(): String

    fun readCtaId(): String

    fun readClickHandler(): String

    fun readEventLabel(): String

    fun readWrapperId(): String

    fun readInnerWrapperId(): String
}
