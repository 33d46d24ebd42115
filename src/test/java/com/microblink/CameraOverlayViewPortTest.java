package com.microblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import com.microblink.camera.ui.DynamicViewPort;
import com.microblink.camera.ui.R;
import com.microblink.camera.ui.databinding.OverlayCameraViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The camera overlay inflates with its view port, whose four sides take the see-through colour of
 * the layout, and the scan region is moved only by values that fit the frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraOverlayViewPortTest {

    private static float percent(DynamicViewPort viewPort, int id) {
        Guideline guideline = viewPort.findViewById(id);
        return ((ConstraintLayout.LayoutParams) guideline.getLayoutParams()).guidePercent;
    }

    @Test
    public void overlayBindsAndTheViewPortMovesOnlyForValuesInsideTheFrame() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.BlinkRecognizerStyle);
        OverlayCameraViewBinding binding = OverlayCameraViewBinding.inflate(LayoutInflater.from(context));
        DynamicViewPort viewPort = binding.dynamicViewPort;

        View top = viewPort.findViewById(R.id.view_port_top);
        assertTrue(top.getBackground() instanceof ColorDrawable);
        assertEquals(ContextCompat.getColor(context, R.color.see_through_black),
                ((ColorDrawable) top.getBackground()).getColor());

        viewPort.setViewPort(0.1f, 0.2f, 0.8f, 0.7f);
        assertEquals(0.1f, percent(viewPort, R.id.start_guideline), 0f);
        assertEquals(0.1f + 0.8f, percent(viewPort, R.id.end_guideline), 0f);
        assertEquals(0.2f, percent(viewPort, R.id.top_guideline), 0f);
        assertEquals(0.2f + 0.7f, percent(viewPort, R.id.bottom_guideline), 0f);

        assertThrows(IllegalArgumentException.class, () -> viewPort.setViewPort(0.5f, 0.2f, 0.6f, 0.7f));
        assertThrows(IllegalArgumentException.class, () -> viewPort.setViewPort(0.1f, -0.1f, 0.5f, 0.5f));
        assertEquals(0.1f, percent(viewPort, R.id.start_guideline), 0f);
        assertEquals(0.1f + 0.8f, percent(viewPort, R.id.end_guideline), 0f);
    }
}
