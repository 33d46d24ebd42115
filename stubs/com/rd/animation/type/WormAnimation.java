// Stand-in for com.rd.animation.type.WormAnimation of the PageIndicatorView library (not served):
// the worm stretches from the current dot towards the selected one and then pulls its tail after
// it, each half taking half the duration.
package com.rd.animation.type;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import androidx.annotation.NonNull;
import com.rd.animation.controller.ValueController;
import com.rd.animation.data.type.WormAnimationValue;

public class WormAnimation {
    public static final int DEFAULT_ANIMATION_TIME = 350;

    protected ValueController.UpdateListener listener;
    protected AnimatorSet animatorSet;
    protected long animationDuration = DEFAULT_ANIMATION_TIME;
    protected int position = -1;
    protected int selectedPosition = -1;
    protected int radius;
    protected int rectStart;
    protected int rectEnd;
    protected boolean isRightSide;

    private final WormAnimationValue value = new WormAnimationValue();

    public WormAnimation(@NonNull ValueController.UpdateListener listener) {
        this.listener = listener;
        this.animatorSet = createAnimator();
    }

    @NonNull
    public AnimatorSet createAnimator() {
        AnimatorSet animator = new AnimatorSet();
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    @NonNull
    public WormAnimation duration(long duration) {
        this.animationDuration = duration;
        return this;
    }

    @NonNull
    public WormAnimation with(int coordinateStart, int coordinateEnd, int radius, boolean isRightSide) {
        if (shouldUpdate(coordinateStart, coordinateEnd, radius, isRightSide)) {
            this.animatorSet = createAnimator();
            this.position = coordinateStart;
            this.selectedPosition = coordinateEnd;
            this.radius = radius;
            this.rectStart = coordinateStart - radius;
            this.rectEnd = coordinateStart + radius;
            this.isRightSide = isRightSide;
            value.setRectStart(rectStart);
            value.setRectEnd(rectEnd);

            RectValues values = createRectValues(isRightSide);
            long half = animationDuration / 2;
            ValueAnimator straight = createRectAnimator(values.fromX, values.toX, half, false, value);
            ValueAnimator reverse = createRectAnimator(values.reverseFromX, values.reverseToX, half, true, value);
            animatorSet.playSequentially(straight, reverse);
        }
        return this;
    }

    public WormAnimation progress(float progress) {
        if (animatorSet != null) {
            long playTime = (long) (progress * animationDuration);
            for (Animator child : animatorSet.getChildAnimations()) {
                ValueAnimator animator = (ValueAnimator) child;
                long time = Math.max(0, Math.min(playTime, animator.getDuration()));
                animator.setCurrentPlayTime(time);
                playTime -= time;
            }
        }
        return this;
    }

    public void start() {
        if (animatorSet != null && !animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    protected boolean shouldUpdate(int coordinateStart, int coordinateEnd, int radius, boolean isRightSide) {
        return position != coordinateStart || selectedPosition != coordinateEnd || this.radius != radius || this.isRightSide != isRightSide;
    }

    protected RectValues createRectValues(boolean isRightSide) {
        if (isRightSide) {
            return new RectValues(position + radius, selectedPosition + radius, position - radius, selectedPosition - radius);
        }
        return new RectValues(position - radius, selectedPosition - radius, position + radius, selectedPosition + radius);
    }

    protected ValueAnimator createRectAnimator(int fromValue, int toValue, long duration, final boolean isReverse, final WormAnimationValue value) {
        ValueAnimator animator = ValueAnimator.ofInt(fromValue, toValue);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            int edge = (int) animation.getAnimatedValue();
            // Going right the front is the end edge; going left it is the start edge.
            if (isRightSide != isReverse) {
                value.setRectEnd(edge);
            } else {
                value.setRectStart(edge);
            }
            if (listener != null) {
                listener.onValueUpdated(value);
            }
        });
        return animator;
    }

    protected static class RectValues {
        final int fromX;
        final int toX;
        final int reverseFromX;
        final int reverseToX;

        RectValues(int fromX, int toX, int reverseFromX, int reverseToX) {
            this.fromX = fromX;
            this.toX = toX;
            this.reverseFromX = reverseFromX;
            this.reverseToX = reverseToX;
        }
    }
}
