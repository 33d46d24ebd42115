package com.talvato.android.quinoa.lib.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.helpers.FileUtil;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import com.talvato.android.quinoa.lib.TestWorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * General SDK events are written as JSON lines into the event files; debug events only when the
 * config asks for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeneralEventLoggerTest {

    @Before
    public void setUp() throws Exception {
        TestWorkManager.install(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anEventIsWrittenAsOneJsonLineWithItsSource() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QuinoaContext quinoaContext = new QuinoaContext(app);
        new UserDataManager(quinoaContext).saveUserId("user-7");
        GeneralEventLogger logger = new GeneralEventLogger(app, quinoaContext);

        assertTrue(logger.log(new GenericEventData(new Date(), EventTypes.SDK_START, "class_name", "Host"), false));
        assertTrue(logger.log(new GenericEventData(new Date(), EventTypes.RESTART_SDK, "reason", "boot"), false));

        Collection<File> files = new EventItemFileDirectory(quinoaContext.getEventDirectory(EventItemTypes.REGULAR))
                .getFiles(EventItemFileTypes.REGULAR);
        List<String> lines = new ArrayList<>();
        for (File file : files) {
            lines.addAll(new FileUtil().readLines(file));
        }
        assertEquals(2, lines.size());
        JsonObject first = JsonParser.parseString(lines.get(0)).getAsJsonObject();
        assertEquals(EventTypes.SDK_START.getValue(), first.get("event_type").getAsInt());
        assertEquals("user-7", first.get("user_id").getAsString());
        assertEquals("GENERAL", first.get("parent_type").getAsString());
        assertEquals("Host", first.getAsJsonObject("details").get("class_name").getAsString());
    }

    @Test
    public void debugEventsAreDroppedWithoutDebugLogging() {
        Application app = RuntimeEnvironment.getApplication();
        GeneralEventLogger logger = new GeneralEventLogger(app, new QuinoaContext(app));

        assertFalse(logger.log(new GenericEventData(new Date(), EventTypes.DEBUG), false));
    }

    @Test(expected = RuntimeException.class)
    public void eventsWithALocationAreRefused() {
        Application app = RuntimeEnvironment.getApplication();
        new GeneralEventLogger(app, new QuinoaContext(app)).log(new GenericEventData(new Date(), EventTypes.VISIT), true);
    }
}
