package com.teltelin.swagbucksmobile;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resources answer to the ids of the first commit's R.java. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class ResourcesTest {
    @Test
    public void committedIdsReachTheLinkedResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0x7f14007f, R.string.app_name);
        assertEquals("app_name", context.getResources().getResourceEntryName(R.string.app_name));
    }
}
