package com.microblink;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.microblink.internal.Sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A bitmap given to the recognizer is turned upright before it is recognized. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrameProcessorTest {

    @Test
    public void aFrameIsTurnedUprightByTheGivenOrGuessedOrientation() {
        FrameProcessor processor = new FrameProcessor(BlinkReceiptSdk.sdk());

        CameraFrameResult guessed = processor.processFrame(
                Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888), null);
        assertEquals(CameraOrientation.ORIENTATION_LANDSCAPE_LEFT, guessed.orientation());
        assertEquals(720, guessed.bitmap().getWidth());
        assertEquals(1280, guessed.bitmap().getHeight());

        CameraFrameResult portrait = processor.processFrame(
                Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888), CameraOrientation.ORIENTATION_PORTRAIT);
        assertEquals(CameraOrientation.ORIENTATION_PORTRAIT, portrait.orientation());
        assertEquals(720, portrait.bitmap().getWidth());

        CameraFrameResult upsideDown = processor.processFrame(
                Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888), CameraOrientation.ORIENTATION_LANDSCAPE_RIGHT);
        assertEquals(500, upsideDown.bitmap().getWidth());
        assertEquals(300, upsideDown.bitmap().getHeight());
    }

    @Test
    public void aReceiptFoundInA1080FrameIsCroppedAndScaledToTheDesiredWidth() {
        Sdk receiptInTheMiddle = new Sdk() {
            @Override
            public EdgeDetection detectEdges(Bitmap bitmap) {
                EdgeDetection edges = new EdgeDetection();
                edges.x = 90;
                edges.width = 900;
                edges.contentPercent = 50;
                return edges;
            }
        };

        CameraFrameResult frame = new FrameProcessor(receiptInTheMiddle).processFrame(
                Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888), CameraOrientation.ORIENTATION_PORTRAIT);

        assertEquals(600, frame.bitmap().getWidth());
        assertEquals(1280, frame.bitmap().getHeight());
    }
}
