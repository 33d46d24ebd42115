/*
 * Describes one onboarding page as integer values for the image, title and text, plus a list of
 * color integers.
 */
package unnamed

data class OnboardingPageItem(
    val image: Int,
    val title: Int,
    val text: Int,
    val colors: List<Int>
)
