/*
 * Manages a SeekBar's tick-mark drawable on top of the progress-bar helper. loadFromAttributes
 * reads the thumb, the tick mark and the tick tint from XML. The setters change the same state,
 * and applyTint wraps and tints the drawable once a tint list or mode has been set. drawTickMarks
 * paints the ticks onto a canvas, while refreshDrawableState and jumpDrawableToCurrentState pass
 * the SeekBar's state on to the tick mark.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;

/**
 * Handles the thumb, the tick mark drawable and the tick mark tint of a {@link SeekBar}.
 */
public class SeekBarTintHelper extends AppCompatProgressBarHelper {
    public Drawable tickMark;
    public ColorStateList tickTintList = null;
    public PorterDuff.Mode tickTintMode = null;
    /**
     * These flags record that a tint was set at all, even to null, so applyTint knows to apply it.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;

    public final SeekBar seekBar;

    public SeekBarTintHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);

        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(this.seekBar.getContext(), attrs,
                R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(this.seekBar, this.seekBar.getContext(),
                R.styleable.AppCompatSeekBar, attrs, attributes.getWrappedTypeArray(), defStyleAttr, 0);

        // Only a non-null thumb replaces the one the SeekBar already has.
        Drawable d = attributes.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        if (d != null) {
            this.seekBar.setThumb(d);
        }
        // This runs applyTint before the tint attributes below are read, so the applyTint at the
        // end is the call that applies the XML tints.
        setTickMark(attributes.getDrawable(R.styleable.AppCompatSeekBar_tickMark));

        if (attributes.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            // The current mode is passed as the fallback, so an unrecognised value leaves
            // tickTintMode unchanged.
            this.tickTintMode = DrawableUtils.parseTintMode(
                    attributes.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), this.tickTintMode);
            this.hasTintMode = true;
        }

        if (attributes.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            this.tickTintList = attributes.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            this.hasTintList = true;
        }

        attributes.recycle();

        this.applyTint();
    }

    public final void applyTint() {
        if (this.tickMark != null && (this.hasTintList || this.hasTintMode)) {
            // mutate() keeps the tint from spreading to other drawables that share its state. The
            // wrapper replaces tickMark, so later calls tint the wrapper.
            this.tickMark = DrawableCompat.wrap(this.tickMark.mutate());
            if (this.hasTintList) {
                DrawableCompat.setTintList(this.tickMark, this.tickTintList);
            }
            if (this.hasTintMode) {
                DrawableCompat.setTintMode(this.tickMark, this.tickTintMode);
            }
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            // Draws max + 1 ticks, from step 0 to max inclusive, and none when max is 1 or less.
            // Example: width 220, left and right padding of 10 each, max 4: spacing is 200 / 4 =
            // 50, and ticks are centred at x = 10, 60, 110, 160 and 210.
            int count = this.seekBar.getMax();
            if (count > 1) {
                int w = this.tickMark.getIntrinsicWidth();
                int h = this.tickMark.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half-size of 1. The bounds are centred
                // on the origin, so each translate places a tick's centre.
                int halfW = w >= 0 ? w / 2 : 1;
                int halfH = h >= 0 ? h / 2 : 1;
                this.tickMark.setBounds(-halfW, -halfH, halfW, halfH);
                float spacing = (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight())
                        / ((float) count);
                // Restoring to this count undoes the translations, so later drawing is unaffected.
                int saveCount = canvas.save();
                canvas.translate(this.seekBar.getPaddingLeft(), this.seekBar.getHeight() / 2);
                for (int i = 0; i <= count; i++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(spacing, 0.0f);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    public void refreshDrawableState() {
        Drawable d = this.tickMark;
        // Invalidates only when setState reports that the drawable changed.
        if (d != null && d.isStateful() && d.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(d);
        }
    }

    @Nullable
    public Drawable getTickMark() {
        return this.tickMark;
    }

    public void setTickMark(@Nullable Drawable tickMark) {
        // Detaching the old drawable stops it from invalidating the SeekBar.
        if (this.tickMark != null) {
            this.tickMark.setCallback(null);
        }

        this.tickMark = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(this.seekBar);
            DrawableCompat.setLayoutDirection(tickMark, this.seekBar.getLayoutDirection());
            if (tickMark.isStateful()) {
                tickMark.setState(this.seekBar.getDrawableState());
            }
            // Applies any previously set tint list or mode to the new drawable.
            this.applyTint();
        }

        // Runs even when the tick mark is cleared to null, so the removed ticks disappear.
        this.seekBar.invalidate();
    }

    @Nullable
    public ColorStateList getTickTintList() {
        return this.tickTintList;
    }

    public void setTickTintList(@Nullable ColorStateList tint) {
        this.tickTintList = tint;
        this.hasTintList = true;
        this.applyTint();
    }

    @Nullable
    public PorterDuff.Mode getTickTintMode() {
        return this.tickTintMode;
    }

    public void setTickTintMode(@Nullable PorterDuff.Mode tintMode) {
        this.tickTintMode = tintMode;
        this.hasTintMode = true;
        this.applyTint();
    }

    public void jumpDrawableToCurrentState() {
        Drawable d = this.tickMark;
        if (d != null) {
            d.jumpToCurrentState();
        }
    }
}
