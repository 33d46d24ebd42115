package com.microblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.microblink.internal.CameraUtil;
import com.microblink.internal.Rectangle;
import com.microblink.internal.SizeCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The frames that reach the recognizer: the live-scan queue keeps only the sharpest frame above
 * its blur threshold (a taken picture always gets in), the picture queue keeps every frame in
 * order, and the region of interest of a frame is cut to whole pixel rows and 8-pixel columns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraFrameQueueTest {

    private static CameraFrameResult frame(int blurScore, long id) {
        return new CameraFrameResult(blurScore, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888),
                CameraOrientation.ORIENTATION_PORTRAIT, StatsResults.create(), id);
    }

    @Test
    public void liveScanQueueKeepsOnlyTheSharpestFrameAboveItsThreshold() {
        CameraFrameQueue<BitmapResult> queue = new DispatcherOptions(DispatcherOptions.CONTINUOUS_FRAME_QUEUE).queue();
        assertTrue(queue instanceof CameraFrameResultsQueue);
        assertEquals(70, queue.blurScore());

        queue.enqueue(frame(40, 1));
        assertTrue(queue.isEmpty());

        CameraFrameResult sharp = frame(80, 2);
        queue.enqueue(sharp);
        queue.enqueue(frame(75, 3));
        assertEquals(1, queue.size());

        CameraFrameResult sharper = frame(95, 4);
        queue.enqueue(sharper);
        assertEquals(1, queue.size());
        assertSame(sharper, queue.dequeue());
        assertNull(queue.dequeue());

        TakePictureResult picture = new TakePictureResult(frame(5, 5));
        queue.enqueue(picture);
        assertSame(picture, queue.dequeue());
    }

    @Test
    public void pictureQueueKeepsEveryFrameInOrder() {
        CameraFrameQueue<BitmapResult> queue = new DispatcherOptions(DispatcherOptions.BITMAP_QUEUE).queue();
        CameraFrameResult blurry = frame(1, 1);
        CameraFrameResult sharp = frame(99, 2);
        queue.enqueue(blurry);
        queue.enqueue(sharp);
        assertEquals(2, queue.size());
        assertSame(blurry, queue.dequeue());
        assertSame(sharp, queue.dequeue());
        assertTrue(queue.isEmpty());
    }

    @Test
    public void regionOfInterestIsCutToTheFrame() {
        SizeCompat frame = SizeCompat.create(1280, 1080);

        Rectangle whole = CameraUtil.calculateAbsoluteRegionOfInterest(frame, new Rectangle(0f, 0f, 1f, 1f), true);
        assertEquals(1280f, whole.getWidth(), 0f);
        assertEquals(720f, whole.getHeight(), 0f);

        Rectangle part = CameraUtil.calculateAbsoluteRegionOfInterest(frame, new Rectangle(0.1f, 0.1f, 0.5f, 0.5f), false);
        assertEquals(0f, part.getWidth() % 8, 0f);
        assertEquals(640f, part.getWidth(), 0f);
        assertEquals(540f, part.getHeight(), 0f);
        assertEquals(1, (int) part.getX() % 2);
        assertEquals(1, (int) part.getY() % 2);
    }
}
