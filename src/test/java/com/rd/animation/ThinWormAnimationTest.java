package com.rd.animation;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.rd.animation.data.Value;
import com.rd.animation.data.type.ThinWormAnimationValue;
import com.rd.animation.type.ThinWormAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Page indicator: the thin worm shrinks to one radius mid-move and grows back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThinWormAnimationTest {

    @Test
    public void heightDipsToTheRadiusHalfwayAndEdgesEndOnTheSelectedDot() {
        List<Integer> heights = new ArrayList<>();
        ThinWormAnimationValue[] last = {null};
        ThinWormAnimation animation = new ThinWormAnimation((Value value) -> {
            last[0] = (ThinWormAnimationValue) value;
            heights.add(last[0].getHeight());
        });
        animation.duration(1000).with(0, 100, 10, true);

        animation.progress(0.5f);
        assertEquals(10, (int) heights.get(heights.size() - 1));

        animation.progress(1f);
        assertEquals(20, last[0].getHeight());
        assertEquals(110, last[0].getRectEnd());
        assertEquals(90, last[0].getRectStart());
    }
}
