/*
 * Draws a loading indicator of concentric arcs of growing radius and pulses each arc's
 * transparency in a staggered wave. initShapes must run before draw or startAnimations, since both
 * index the arcs array it builds. Each frame changes one arc's alpha, then notifies any listener
 * so the owner can redraw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import java.util.ArrayList;

public class SpinningArcsView extends LoadingIndicator {
    public int arcCount = 3;
    private ArcShape[] arcs;
    private ArrayList<ValueAnimator> animators;

    @Override
    public void draw(Canvas canvas) {
        int i = 0;
        while (true) {
            // arcCount is reread on each pass, so raising it after initShapes makes this loop run
            // past the array.
            int count = this.arcCount;
            if (i < count) {
                this.arcs[i].draw(canvas);
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public void initShapes() {
        float min = Math.min(this.width, this.height) / 2.0f;
        this.arcs = new ArcShape[this.arcCount];
        for (int i = 0; i < this.arcCount; i++) {
            // Radius grows by a quarter of min per arc: width 200 and height 100 give min 50 and
            // radii 12.5, 25 and 37.5.
            float radius = ((min / 4.0f) + ((i * min) / 4.0f)) / 1.0f;
            this.arcs[i] = new ArcShape();
            this.arcs[i].setColor(this.color);
            this.arcs[i].setAlpha(126);
            PointF center = this.center;
            float cx = center.x;
            float cy = center.y;
            // Each box is shifted down by min/3, about 16.7 when min is 50.
            this.arcs[i].setBounds(new RectF(cx - radius, (cy - radius) + (min / 3.0f), cx + radius, cy + radius + (min / 3.0f)));
            // Android measures angles clockwise from the right, so 225 plus a 90 sweep spans the
            // top quarter.
            this.arcs[i].setStartAngle(225.0f);
            this.arcs[i].setSweepAngle(90.0f);
            this.arcs[i].setStyle(Paint.Style.STROKE);
            this.arcs[i].setStrokeWidth(min / 10.0f);
        }
    }

    @Override
    public void startAnimations() {
        // Cancelling the previous set first keeps repeated starts from leaving endless animators
        // on the same arcs.
        if (this.animators != null) {
            for (ValueAnimator old : this.animators) {
                old.cancel();
            }
        }
        this.animators = new ArrayList<>();
        for (int i = 0; i < this.arcCount; i++) {
            // Pulses each arc's alpha, staggered by its index
            ValueAnimator animator = ValueAnimator.ofInt(126, 255, 126);
            // Repeats without end; cancelled when animations are started again.
            animator.setRepeatCount(-1);
            // Each cycle lasts one second; arc 2 starts 240 ms after arc 0.
            animator.setDuration(1000).setStartDelay(i * 120);
            final int index = i;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    SpinningArcsView.this.arcs[index].setAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                    IndicatorListener listener = SpinningArcsView.this.listener;
                    if (listener != null) {
                        listener.onUpdate();
                    }
                }
            });
            this.animators.add(animator);
            animator.start();
        }
    }
}
