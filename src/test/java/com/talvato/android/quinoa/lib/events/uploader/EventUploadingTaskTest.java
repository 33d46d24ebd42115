package com.talvato.android.quinoa.lib.events.uploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.EventItemFileDirectory;
import com.talvato.android.quinoa.lib.events.EventItemFileTypes;
import com.talvato.android.quinoa.lib.events.EventItemTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.events.GeneralSourceEventData;
import com.talvato.android.quinoa.lib.events.GenericEventData;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import com.talvato.android.quinoa.lib.TestWorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Date;
import java.util.zip.GZIPInputStream;

/**
 * Preparing the event upload: finished event files are gzipped, the file still being written
 * stays, and nothing is sent before the config server handed out the upload keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventUploadingTaskTest {

    @Before
    public void setUp() throws Exception {
        TestWorkManager.install(RuntimeEnvironment.getApplication());
    }

    @Test
    public void finishedFilesAreZippedAndKeptWhileThereAreNoUploadKeys() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QuinoaContext quinoaContext = new QuinoaContext(app);
        new UserDataManager(quinoaContext).saveUserId("user-9");
        GeneralEventLogger logger = new GeneralEventLogger(app, quinoaContext);
        logger.log(new GenericEventData(new Date(), EventTypes.SDK_START, "a", "1"), false);
        logger.log(new GenericEventData(new Date(), EventTypes.RESTART_SDK, "b", "2"), false);
        logger.rolloverFile();

        boolean sent = new EventUploadingTask(quinoaContext, new SdkManager(quinoaContext),
                GeneralSourceEventData.create(quinoaContext)).doJob();

        assertFalse(sent);
        EventItemFileDirectory directory = new EventItemFileDirectory(quinoaContext.getEventDirectory(EventItemTypes.REGULAR));
        Collection<File> zipped = directory.getFiles(EventItemFileTypes.ZIPPED);
        assertEquals(1, zipped.size());
        int lines = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new GZIPInputStream(new FileInputStream(zipped.iterator().next())), "UTF-8"))) {
            while (reader.readLine() != null) {
                lines++;
            }
        }
        assertEquals(2, lines);
        // The new current file (empty) is not zipped.
        assertEquals(1, directory.getFiles(EventItemFileTypes.REGULAR).size());
    }
}
