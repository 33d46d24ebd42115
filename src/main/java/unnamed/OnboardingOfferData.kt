/*
 * Holds the content of one onboarding offer and exposes it through OnboardingItem's read and write
 * methods. Fixed text, links and ids are vals; display fields are vars, and only the animated
 * flag, the image id and the completion flag have writers. Several readers return properties under
 * other names, for example readHeadline returns h2 and readLink returns href.
 */
package unnamed

/**
 * Content and display state of one offer shown during onboarding.
 */
public data class OnboardingOfferData(
    val awardHeader: String,
    val androidLink: String,
    val offerLink: String,
    val offerLabel: String,
    val iosLink: String,
    val taskName: String,
    val offerSubHeader: String,
    val offerIndex: Long,
    val taskID: Long,
    val offerHeader: String,
    val awardSubHeader: String,
    var optionName: String,
    var wrapperId: String,
    var innerWrapperId: String,
    var h2: String,
    var desc: String,
    var earnSb: String,
    var earnDetail: String,
    var href: String,
    var eventLabel: String,
    var onClick: String,
    var ctaId: String,
    var cta: String,
    var targetBlank: String,
    var imageId: Int,
    var offerType: Int,
    var isExpandable: Boolean,
    var isComplete: Boolean,
    var isAnimated: Boolean
) : OnboardingItem {
    override fun readComplete(): Boolean = isComplete

    override fun readInnerWrapperId(): String = innerWrapperId

    override fun readEventLabel(): String = eventLabel

    override fun readCtaId(): String = ctaId

    override fun readImageId(): Int = imageId

    override fun readEarnSubtitle(): String = earnSb

    /**
     * Because these vars are constructor properties, writes change equals and hashCode, so an
     * instance mutated while used as a key in a hash-based set or map is no longer found by
     * lookup.
     */
    override fun writeAnimated(value: Boolean) {
        isAnimated = value
    }

    override fun readDescription(): String = desc

    override fun readIosLink(): String = iosLink

    override fun readTarget(): String = targetBlank

    override fun readTaskName(): String = taskName

    override fun readEarnDetail(): String = earnDetail

    override fun readWrapperId(): String = wrapperId

    override fun readCta(): String = cta

    override fun readAndroidLink(): String = androidLink

    override fun readAnimated(): Boolean = isAnimated

    override fun writeImageId(value: Int) {
        imageId = value
    }

    override fun readTaskId(): Long = taskID

    override fun readLink(): String = href

    override fun writeComplete(value: Boolean) {
        isComplete = value
    }

    /**
     * Returns the onClick string itself; nothing is run here.
     */
    override fun readClickHandler(): String = onClick

    override fun readHeadline(): String = h2
}
