package unnamed

/**
 * An option of the onboarding list (apm-118's allAvailableOptions), written from
 * [OnboardingMapper.toOptionModel]'s call: its texts and links, whether it is done and shown, and
 * its position.
 */
data class OnboardingCategory(
    val targetBlank: String,
    val earnSb: String,
    val onClick: String,
    val ctaId: String,
    val wrapperId: String,
    val href: String,
    val desc: String,
    val h2: String,
    val earnDetail: String,
    val cta: String,
    val androidLink: String,
    val iosLink: String,
    val taskName: String,
    val eventLabel: String,
    val innerWrapperId: String,
    val taskID: String,
    var isComplete: Boolean,
    var isAnimated: Boolean,
    val position: Int
) : OnboardingItem {
    var imageId: Int = 0

    override fun readComplete(): Boolean = isComplete

    override fun writeComplete(value: Boolean) {
        isComplete = value
    }

    override fun readAnimated(): Boolean = isAnimated

    override fun writeAnimated(value: Boolean) {
        isAnimated = value
    }

    override fun readImageId(): Int = imageId

    override fun writeImageId(value: Int) {
        imageId = value
    }

    override fun readTaskId(): Long = taskID.toLongOrNull() ?: 0L

    override fun readTaskName(): String = taskName

    override fun readHeadline(): String = h2

    override fun readDescription(): String = desc

    override fun readEarnSubtitle(): String = earnSb

    override fun readEarnDetail(): String = earnDetail

    override fun readLink(): String = href

    override fun readAndroidLink(): String = androidLink

    override fun readIosLink(): String = iosLink

    override fun readTarget(): String = targetBlank

    override fun readCta(): String = cta

    override fun readCtaId(): String = ctaId

    override fun readClickHandler(): String = onClick

    override fun readEventLabel(): String = eventLabel

    override fun readWrapperId(): String = wrapperId

    override fun readInnerWrapperId(): String = innerWrapperId
}
