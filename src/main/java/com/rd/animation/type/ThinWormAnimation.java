/*
 * Animates a worm-style indicator whose rectangle edges slide to the target at staggered times
 * while its height shrinks to half and grows back. with builds four animators that write into one
 * shared value and plays them together, notifying the listener each frame. progress instead scrubs
 * that set to a fraction of its duration.
 */
package com.rd.animation.type;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.rd.animation.controller.ValueController;
import com.rd.animation.data.type.ThinWormAnimationValue;

public class ThinWormAnimation extends WormAnimation {

    /**
     * Both rect animators and both height animators write into this object, so each listener call
     * carries the latest edges and height together.
     */
    private ThinWormAnimationValue value = new ThinWormAnimationValue();

    public ThinWormAnimation(@NonNull ValueController.UpdateListener listener) {
        super(listener);
    }

    private ValueAnimator createHeightAnimator(int startVal, int endVal, long duration) {
        ValueAnimator heightAnimation = ValueAnimator.ofInt(startVal, endVal);
        heightAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnimation.setDuration(duration);
        heightAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                onAnimateUpdated(animation);
            }
        });

        return heightAnimation;
    }

    /**
     * Writes the animated height into the shared value and passes that same object to the
     * listener.
     */
    private void onAnimateUpdated(@NonNull ValueAnimator animation) {
        value.setHeight((int) animation.getAnimatedValue());
        if (listener != null) {
            listener.onValueUpdated(this.value);
        }
    }

    @NonNull
    @Override
    public WormAnimation with(
            int coordinateStart,
            int coordinateEnd,
            int radius,
            boolean isRightSide) {

        // When shouldUpdate returns false, the previous animator set is kept.
        if (shouldUpdate(coordinateStart, coordinateEnd, radius, isRightSide)) {
            this.animatorSet = createAnimator();
            this.position = coordinateStart;
            this.selectedPosition = coordinateEnd;
            this.radius = radius;
            this.rectStart = position - radius;
            this.rectEnd = position + radius;
            this.isRightSide = isRightSide;

            int height = radius * 2;

            value.setRectStart(rectStart);
            value.setRectEnd(rectEnd);
            value.setHeight(height);

            RectValues values = createRectValues(isRightSide);

            long animationDuration = this.animationDuration;
            ValueAnimator widthLeftAnimator = createRectAnimator(
                    values.fromX,
                    values.toX,
                    (long) (animationDuration * .8d),
                    false,
                    value);

            ValueAnimator widthRightAnimator = createRectAnimator(
                    values.reverseFromX,
                    values.reverseToX,
                    (long) (animationDuration * .8d),
                    true,
                    value);

            // The right edge starts 20% late and runs for 80%, so both width animators end
            // together. For 300 ms, the left edge runs from 0 to 240 and the right edge from 60 to
            // 300.
            widthRightAnimator.setStartDelay((long) (animationDuration * 0.2));

            // Height goes from the diameter down to radius over the first half, then back up over
            // the second: radius 6 gives 12, then 6, then 12.
            ValueAnimator heightAnimator1 = createHeightAnimator(
                    height,
                    radius,
                    (long) (animationDuration * 0.5));

            ValueAnimator heightAnimator2 = createHeightAnimator(
                    radius,
                    height,
                    (long) (animationDuration * 0.5));

            heightAnimator2.setStartDelay((long) (animationDuration * 0.5));

            animatorSet.playTogether(
                    widthLeftAnimator,
                    widthRightAnimator,
                    heightAnimator1,
                    heightAnimator2);
        }
        return this;
    }

    @NonNull
    @Override
    public ThinWormAnimation duration(long duration) {
        super.duration(duration);
        return this;
    }

    @Override
    public ThinWormAnimation progress(float progress) {
        if (animatorSet != null) {
            // Each child gets the play time minus its own start delay, clamped to 0 through its
            // duration. For example, duration 300 at progress 0.3 gives left width 90, right width
            // 30, first height 90 and second height 0.
            long playTime = (long) (animationDuration * progress);
            int size = animatorSet.getChildAnimations().size();

            for (int i = 0; i < size; i++) {
                ValueAnimator animator = (ValueAnimator) animatorSet
                        .getChildAnimations().get(i);
                long duration = playTime - animator.getStartDelay();
                duration = duration > animator.getDuration() ? animator.getDuration() :
                        duration < 0 ? 0 : duration;

                // In the set built by with, the last child is the second height animator. Moving
                // it to time 0 would reset the height to radius over the first height animator's
                // value, so it is left alone until its delay has passed.
                if (i == size - 1 && duration <= 0) {
                    continue;
                }

                if (animator.getValues() != null && animator.getValues().length > 0) {
                    animator.setCurrentPlayTime(duration);
                }
            }
        }
        return this;
    }
}
