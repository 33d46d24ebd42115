package com.microblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.internal.FrameDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The frames of a scan on disk: a frame the app keeps is written in the format its options ask
 * for, the SDK's own copy of a receipt's frame is always a JPEG named by its descriptor, and a new
 * session removes only that receipt's copies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrameUploadRepositoryTest {

    // Tasks.await refuses the main thread, which is the test's thread under Robolectric.
    private static File await(Task<File> task) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> Tasks.await(task, 5, TimeUnit.SECONDS)).get();
    }

    @Test
    public void framesAreWrittenAndAReceiptsCopiesCleared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FrameUploadRepository repository = new FrameUploadRepository(context);
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);

        ScanOptions options = ScanOptions.newBuilder()
                .frameCharacteristics(FrameCharacteristics.newBuilder()
                        .storeFrames(true)
                        .compressFormat(Bitmap.CompressFormat.PNG)
                        .build())
                .build();
        File kept = await(repository.capture(options, bitmap, "1700000000", 2));
        assertTrue(kept.isFile());
        assertTrue(kept.getName().endsWith(".png"));
        assertTrue(kept.getParentFile().getAbsolutePath().endsWith("microblink/captured"));

        File first = await(repository.writeToInternal(bitmap,
                new FrameDescriptor("captured", 16, 16, 80f, false, true, false, "receipt-a")));
        File other = await(repository.writeToInternal(bitmap,
                new FrameDescriptor("captured", 16, 16, 80f, false, true, false, "receipt-b")));
        assertTrue(first.getName().endsWith(".jpg"));
        assertEquals(first.getParentFile(), other.getParentFile());

        repository.clearInternalImagesForSession("receipt-a");

        assertFalse(first.exists());
        assertTrue(other.exists());
        assertTrue(kept.exists());
    }
}
