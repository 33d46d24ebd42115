package com.talvato.android.quinoa.lib.events.uploader;

import android.text.TextUtils;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;
import com.talvato.android.quinoa.lib.events.EventItemFileDirectory;
import com.talvato.android.quinoa.lib.events.EventItemFileTypes;
import com.talvato.android.quinoa.lib.events.EventItemTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.events.ISourceEventData;
import com.talvato.android.quinoa.lib.helpers.FileUtil;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.visitannotator.EventFileParser;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Uploads the recorded events: the finished event files are gzipped and joined
 * (EventUploadingFilePreparer), then each is sent to the SDK's S3 bucket with retries. Nothing is
 * sent before the config server handed out the upload keys.
 */
public class EventUploadingTask {

    /** Held while the event files are changed, so annotating and uploading never overlap. */
    public static final ReentrantLock EVENT_FILES_LOCK = new ReentrantLock();

    static final String DEFAULT_BUCKET = "sense360-events";
    static final String DEFAULT_REGION = "us-east-1";

    private static final Tracer TRACER = new Tracer("EventUploadingTask");

    private final QuinoaContext quinoaContext;
    private final SdkManager sdkManager;
    private final ISourceEventData sourceEventData;

    public EventUploadingTask(QuinoaContext quinoaContext, SdkManager sdkManager, ISourceEventData sourceEventData) {
        this.quinoaContext = quinoaContext;
        this.sdkManager = sdkManager;
        this.sourceEventData = sourceEventData;
    }

    /**
     * @return true when every prepared file was sent (or there was none)
     */
    public boolean doJob() {
        if (!EVENT_FILES_LOCK.tryLock()) {
            GeneralEventLogger.INSTANCE.logNoLoc(EventTypes.SERVICE_SKIP, getClass(), "doJob", "Lock already acquired.");
            return false;
        }
        try {
            GeneralEventLogger.INSTANCE.rolloverFile();
            FileUtil fileUtil = new FileUtil();
            EventItemFileDirectory directory = new EventItemFileDirectory(quinoaContext.getEventDirectory(EventItemTypes.REGULAR));
            new EventUploadingFilePreparer(quinoaContext, fileUtil, new TimeHelper(), new EventFileParser())
                    .prepareFilesForUpload(directory, EventItemTypes.REGULAR, sourceEventData);

            String accessKey = sdkManager.getAWSAccessKeyId();
            String secretKey = sdkManager.getAWSSecretKey();
            if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(secretKey)) {
                TRACER.traceWarning("No upload keys yet, events kept for a later upload");
                return false;
            }
            ConfigProvider config = ConfigProvider.INSTANCE;
            S3Helper s3Helper = new S3Helper(accessKey, secretKey,
                    config.getGeneralConfigValue(GeneralConfigType.EVENT_UPLOAD, "bucket", DEFAULT_BUCKET),
                    config.getGeneralConfigValue(GeneralConfigType.EVENT_UPLOAD, "region", DEFAULT_REGION),
                    quinoaContext.getAppId());
            EventItemFileDirectorySenderHttp sender = new EventItemFileDirectorySenderHttp(
                    new EventItemFileSenderWithRetry(new EventItemFileSenderS3(s3Helper, fileUtil)));
            EventItemFileDirectorySenderHttpResults result = sender.send(directory.getFiles(EventItemFileTypes.ZIPPED));
            TRACER.trace("Upload result: " + result);
            if (result == EventItemFileDirectorySenderHttpResults.SUCCESSFUL) {
                for (java.io.File file : directory.getFiles(EventItemFileTypes.ZIPPED)) {
                    file.delete();
                }
            }
            return result != EventItemFileDirectorySenderHttpResults.FAILED;
        } finally {
            EVENT_FILES_LOCK.unlock();
        }
    }
}
