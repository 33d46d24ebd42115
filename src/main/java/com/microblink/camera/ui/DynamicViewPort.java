package com.microblink.camera.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.microblink.internal.Validate;

import androidx.annotation.AttrRes;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

/**
 * The DynamicViewPort view contain the logic to calculate and show the scanning area on the screen by using the Guideline
 * helper layout. The Guideline helper is function as a reference for other widgets (ViewGroup container) to determine
 * the position and size of the scanning area.
 */
public class DynamicViewPort extends ConstraintLayout {

    private Guideline endGuideline;
    private Guideline startGuideline;
    private Guideline topGuideline;
    private Guideline bottomGuideline;

    private View viewPortTop;
    private View viewPortLeft;
    private View viewPortRight;
    private View viewPortBottom;

    private Drawable topBackgroundColor;
    private Drawable endBackgroundColor;
    private Drawable startBackgroundColor;
    private Drawable bottomBackgroundColor;

    /**
     * Every constructor ends in init, so the four bound drawables are read before the layout is
     * inflated and before onFinishInflate applies them; with no attributes they stay null.
     */
    public DynamicViewPort(@NonNull Context context) {
        super(context);
        init(context, null);
        onFinishInflate();
    }

    public DynamicViewPort(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DynamicViewPort(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public DynamicViewPort(@NonNull Context context, @Nullable AttributeSet attrs,
                           @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {

            // Default style attribute and style resource are passed as 0 here, so defStyleAttr and
            // defStyleRes given to the longer constructors do not affect the four bound drawables.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.DynamicViewPort, 0, 0);

            // Any of the four drawables is left null when its attribute is not set, and a null
            // background then clears that side's background in onFinishInflate.
            try {
                // Determine the color of every viewports separately
                topBackgroundColor = attributes.getDrawable(
                        R.styleable.DynamicViewPort_viewportBoundsColorTopSelector);

                startBackgroundColor = attributes.getDrawable(
                        R.styleable.DynamicViewPort_viewportBoundsColorStartSelector);

                endBackgroundColor = attributes.getDrawable(
                        R.styleable.DynamicViewPort_viewportBoundsColorEndSelector);

                bottomBackgroundColor = attributes.getDrawable(
                        R.styleable.DynamicViewPort_viewportBoundsColorBottomSelector);

            } finally {
                // The TypedArray is recycled in finally so it is released even if reading a
                // drawable throws.
                attributes.recycle();
            }
        }
        // Attaching to this view makes the layout's guidelines and side views children of
        // DynamicViewPort, which is what the findViewById calls rely on.
        LayoutInflater.from(context).inflate(R.layout.dynamic_view_port, this, true);
    }

    /**
     * Sets top and bottom height of the viewport. Parameters passed should be normalized size of the view port
     * height (from 0 to 1) depending on camera frame dimensions.
     */
    private void setHeightViewPort(float topHeight, float bottomHeight) {
        // is using parameters for top guideline for top view and bottom guideline for bottom view
        topGuideline.setGuidelinePercent(topHeight);
        // The bottom guideline receives yOffset plus height from setViewPort, so the value is
        // used as a guideline position as passed.
        bottomGuideline.setGuidelinePercent(bottomHeight);
    }

    /**
     * Sets left and right width of the viewport. Parameters passed should be normalized size of the view port
     * width (from 0 to 1) depending on camera frame dimensions.
     */
    private void setWidthViewPort(float leftWidth, float rightWidth) {
        // is using parameters for start guideline for left view and end guideline for right view
        startGuideline.setGuidelinePercent(leftWidth);
        // As with the bottom edge, the end guideline gets xOffset plus width as passed.
        endGuideline.setGuidelinePercent(rightWidth);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The guideline and side view fields are null until this runs; setViewPort, setActivated
        // and setBackgroundColorViewPort dereference them and would throw before it.
        startGuideline = findViewById(R.id.start_guideline);
        endGuideline = findViewById(R.id.end_guideline);
        topGuideline = findViewById(R.id.top_guideline);
        bottomGuideline = findViewById(R.id.bottom_guideline);

        viewPortTop = findViewById(R.id.view_port_top);
        viewPortBottom = findViewById(R.id.view_port_bottom);
        viewPortLeft = findViewById(R.id.view_port_left);
        viewPortRight = findViewById(R.id.view_port_right);

        // Applies the drawables read in init; they must be read before this point, which the
        // constructor order ensures.
        viewPortTop.setBackground(topBackgroundColor);
        viewPortLeft.setBackground(startBackgroundColor);
        viewPortRight.setBackground(endBackgroundColor);
        viewPortBottom.setBackground(bottomBackgroundColor);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        // Each side view gets the same activated state so state-list drawables from the selector
        // attributes switch together with this view.
        viewPortTop.setActivated(activated);
        viewPortLeft.setActivated(activated);
        viewPortBottom.setActivated(activated);
        viewPortRight.setActivated(activated);
    }

    /**
     * This method sets the background color of the viewport bounds.
     */
    public void setBackgroundColorViewPort(int resource) {
        // Resolved once into a color int; setting it replaces any selector drawable, so later
        // setActivated calls no longer change the sides' look.
        int color = ContextCompat.getColor(getContext(), resource);
        viewPortTop.setBackgroundColor(color);
        viewPortLeft.setBackgroundColor(color);
        viewPortBottom.setBackgroundColor(color);
        viewPortRight.setBackgroundColor(color);
    }

    /**
     * Sets the Viewport by determining the position and the size of the scanning area. All parameters should be normalized
     * value from 0 to 1 and maximum value of 1 means maximum width or height of the passed camera frame dimensions.
     *
     * @param widthViewRatio,  width of the viewport calculated by ratio with relation to the available space for its view
     * @param heightViewRatio, height of the viewport calculated by ratio with relation to the available space for its view
     * @param xOffsetRatio,    starting x coordinate
     * @param yOffsetRatio,    starting y coordinate
     * @throws IllegalArgumentException if any of the parameters fails validation
     * <p>
     * <pre>{@code
     *                 /\ height dim
     *                 |
     *                 |
     *                 |
     *                 -------------------
     *              yOff               +  |
     *                 |               |  |
     *                 |               |  |
     * | xOff          --------------------
     * | --------------  |               |
     * |      \__________| width dim     |
     * \/
     * width view                  height view
     * dimension                   dimension
     * }</pre>
     */
    public void setViewPort(final float xOffsetRatio, final float yOffsetRatio,
                            final float widthViewRatio, final float heightViewRatio) throws IllegalArgumentException {

        // All four values are checked before any guideline moves, so a rejected call leaves the
        // viewport unchanged.
        Validate.validateParamValues(xOffsetRatio, "X value");
        Validate.validateParamValues(yOffsetRatio, "Y value");
        Validate.validateParamValues(widthViewRatio, "Width");
        Validate.validateParamValues(heightViewRatio, "Height");
        // Each offset is checked together with its matching size along the same axis.
        Validate.validateParamPairs(xOffsetRatio, widthViewRatio, "width");
        Validate.validateParamPairs(yOffsetRatio, heightViewRatio, "height");

        // Offsets go to the top and start guidelines and offset plus size to the bottom and end guidelines.
        setHeightViewPort(yOffsetRatio, yOffsetRatio + heightViewRatio);
        setWidthViewPort(xOffsetRatio, xOffsetRatio + widthViewRatio);

        invalidate();
    }
}
