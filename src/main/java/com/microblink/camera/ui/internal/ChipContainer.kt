/*
 * Keeps a stack of chips, one per scan characteristic item, each holding its item in its tag and
 * matched to it by name. New chips wait in a queue and are added one at a time. Each new chip goes
 * in at child index 0 near the bottom, the chips already shown slide up, and then the new chip
 * fades in. When that fade ends, the next queued chip is taken, so additions chain one after
 * another. Adding needs a nonzero height, so a one-shot layout listener adds the first queued
 * chip. Chips already present only get a new icon and tag when their found state changes.
 */
package com.microblink.camera.ui.internal

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BlendMode
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.chip.Chip
import com.microblink.camera.ui.R
import java.util.LinkedList
import java.util.Queue
import unnamed.BlendModeHelper
import unnamed.ChipTextHelper
import android.graphics.BlendModeColorFilter
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.core.view.children

internal class ChipContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Chips created but not yet added as children; they count as existing for name lookups so the
     * same item is not queued twice.
     */
    private val queue: Queue<Chip> = LinkedList()

    /**
     * Last started translate-then-fade set; addOrUpdateExistingChip checks whether it is running
     * to decide if a new chip may be added at once.
     */
    private var animationSet = AnimatorSet()
    private var translationAnimationSet = AnimatorSet()
    /**
     * Vertical gap between stacked chips, derived from 8 dp.
     */
    private val chipSpacing = convertDpToPixels(context, 8f)

    private val indeterminateProgressBarColor =
        ContextCompat.getColor(context, R.color.see_through_white)

    private fun chipExistsInSet(scanCharacteristicItem: ScanCharacteristicItem): Boolean =
        findCorrespondingChip(scanCharacteristicItem) != null

    private fun chipStateIsDifferent(scanCharacteristicItem: ScanCharacteristicItem): Boolean {
        val chip = findCorrespondingChip(scanCharacteristicItem)
        // Compares the found flag stored in the chip's tag with the incoming one, so an unchanged
        // item causes no icon reload.
        return (chip?.tag as ScanCharacteristicItem).isFound != scanCharacteristicItem.isFound
    }

    private fun createFadeInChip(chip: Chip): ObjectAnimator =
        ObjectAnimator.ofFloat(chip, View.ALPHA, 0f, 1f)

    private fun dequeueChipForAdding() {
        val chip = queue.remove()
        addView(chip, 0)
        // Places the new chip at 90% of the container height, e.g. 900 px in a 1000 px tall
        // container, under the chips already stacked above.
        chip.y = height * 0.9f
        translateCurrentChipsToNewPosition(chip)
    }

    private fun findAndUpdateChipState(scanCharacteristicItem: ScanCharacteristicItem) {
        // Replaces only the icon and tag; the chip's text and position stay as they are.
        val chip = findChipByName(scanCharacteristicItem.name)
        chip?.let {
            val newChipIcon = iconForState(scanCharacteristicItem.isFound)
            it.chipIcon = newChipIcon
            it.tag = scanCharacteristicItem
        }
    }

    /**
     * Searches added children by the item name in their tag first, then queued chips by their
     * displayed text.
     */
    private fun findChipByName(itemName: String): Chip? {
        return children
            .firstOrNull { ((it as Chip).tag as ScanCharacteristicItem).name == itemName } as Chip?
            ?: queue.firstOrNull { it.text == itemName }
    }

    private fun findCorrespondingChip(scanCharacteristicItem: ScanCharacteristicItem) =
        with(findChipByName(scanCharacteristicItem.name)) {
            this ?: queue.firstOrNull { it.text == scanCharacteristicItem.name }
        }

    private fun iconForState(foundState: Boolean) =
        ContextCompat.getDrawable(
            context,
            if (foundState) R.drawable.ic_completed
            else R.drawable.ic_ellipses
        )

    private fun translateCurrentChipsToNewPosition(newChip: Chip) {

        val chipStackAnimationSet = AnimatorSet()

        val animations = mutableListOf<Animator>()
        // With one child only the new chip is present, so nothing moves and the empty set just
        // precedes the fade.
        if (childCount > 1) {
            // index 0 holds the newly added chip, which fades in instead
            for (i in 1 until childCount) {
                val child = (getChildAt(i) as Chip)
                val from = child.y
                // Moves each older chip up by its own height plus the spacing, e.g. 40 px high
                // with 16 px spacing gives 56 px up per new chip.
                val to = child.y.minus((chipSpacing + child.measuredHeight))
                val translationAnimator =
                    ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, from, to)
                animations.add(translationAnimator)
            }
            if (animations.isNotEmpty()) {
                chipStackAnimationSet.playTogether(animations)
            }

            chipStackAnimationSet.duration = TRANSLATION_ANIMATION_DURATION
        }
        translationAnimationSet = chipStackAnimationSet

        val translationAndFadeInSet = AnimatorSet()

        val fadeInAnimation = createFadeInChip(newChip)
        fadeInAnimation.duration = FADE_IN_ANIMATION_DURATION
        // Timeline: 200 ms of sliding, then a 100 ms delay, then a 200 ms fade, about 500 ms per
        // chip.
        fadeInAnimation.startDelay = FADE_IN_ANIMATION_DELAY

        fadeInAnimation.addListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Chains the next queued chip only after this fade, so only one chip is ever
                // entering at a time.
                if (queue.peek() != null) {
                    dequeueChipForAdding()
                }
            }
        })

        translationAndFadeInSet.play(translationAnimationSet).before(fadeInAnimation)
        translationAndFadeInSet.play(fadeInAnimation)
        translationAndFadeInSet.start()

        // Stored after start so isRunning reflects this chain while later items arrive.
        animationSet = translationAndFadeInSet
    }

    private fun updateMissingDataIcon(animateProgress: Boolean) {
        children.forEach {
            if (it is Chip) {
                val isFoundState = (it.tag as ScanCharacteristicItem).isFound
                // Found chips keep their completed icon; only chips still missing data switch
                // between spinner and ellipsis.
                if (!isFoundState) {
                    if (animateProgress) {
                        val progressDrawable = CircularProgressDrawable(context)
                        progressDrawable.setStyle(1)
                        // Q and newer use BlendModeColorFilter, older versions use the deprecated
                        // PorterDuff call; both tint the spinner with SRC_ATOP in the see-through
                        // white.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            BlendModeHelper.srcAtopInstance()
                            progressDrawable.colorFilter = BlendModeColorFilter(
                                indeterminateProgressBarColor,
                                BlendMode.SRC_ATOP
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            progressDrawable.setColorFilter(
                                indeterminateProgressBarColor,
                                PorterDuff.Mode.SRC_ATOP
                            )
                        }
                        progressDrawable.start()
                        it.chipIcon = progressDrawable
                        it.isChipIconVisible = true
                    } else {
                        it.chipIcon = iconForState(false)
                    }
                }
            }
        }
    }

    /**
     * Adds a chip for a new item name, or updates the icon of the matching chip when only its
     * found state has changed.
     */
    internal fun addOrUpdateExistingChip(scanCharacteristicItem: ScanCharacteristicItem) {
        if (chipExistsInSet(scanCharacteristicItem)) {
            // chip exists, maybe update it's state
            if (chipStateIsDifferent(scanCharacteristicItem)) {
                findAndUpdateChipState(scanCharacteristicItem)
            }
        } else {
            val chip = Chip(context)
            // Starts invisible; the fade-in animator brings it to full opacity after the others
            // have moved.
            chip.alpha = 0f

            ChipTextHelper.setText(chip, scanCharacteristicItem.name)
            chip.setTextColor(ContextCompat.getColorStateList(chip.context, android.R.color.white))
            chip.chipBackgroundColor = ContextCompat.getColorStateList(chip.context, R.color.chip_background)
            chip.chipIcon = iconForState(scanCharacteristicItem.isFound)
            chip.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.END
            )
            // store the characteristic item in the tag
            chip.tag = scanCharacteristicItem

            queue.add(chip)
            // if animation is not running, dequeue and add this first chip manually
            if (!animationSet.isRunning) {
                // Zero height means the view has not been laid out yet, so the chip stays queued
                // until the layout listener or a running fade-in takes it.
                if (height != 0) {
                    dequeueChipForAdding()
                }
                // in other case dequeue in animator after existing animation finishes
            }
        }
    }

    fun setLoadingAnimationOnMissingData() {
        updateMissingDataIcon(true)
    }

    fun setStaticStateOnMissingData() {
        updateMissingDataIcon(false)
    }

    /**
     * The listener removes itself after the first layout, so it adds at most one chip; any others
     * follow through the fade-in chain.
     */
    init {
        // can add only when height is defined
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (queue.peek() != null) {
                    dequeueChipForAdding()
                }
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Durations and delay are in milliseconds.
     */
    private companion object {
        private const val PERCENTAGE_OFFSET = 0.90f
        private const val TRANSLATION_ANIMATION_DURATION = 200L
        private const val FADE_IN_ANIMATION_DURATION = 200L
        private const val FADE_IN_ANIMATION_DELAY = 100L
    }
}
