/*
 * Uploads a batch of event log files one by one and folds the outcomes into a single result. Files
 * under a minimum size are deleted instead of sent. Files that fail to send stay on disk unless
 * they are older than a retention window. The public send wraps the injected sender in a retry
 * sender, which deletes each file after a successful upload.
 */
package com.talvato.android.quinoa.lib.events.uploader;

import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;

import java.io.File;
import java.util.Collection;

import androidx.annotation.VisibleForTesting;

/**
 * Attempt to send all the files in the given collection.
 */
public class EventItemFileDirectorySenderHttp {

	/**
	 * Files shorter than this many bytes are deleted without being sent.
	 */
	private static final long MIN_FILE_LENGTH = 200;
	/**
	 * A file that fails to send is kept for retry until its last-modified time is more than this
	 * many days old.
	 */
	private static final int KEEP_FILES_DAYS = 7;

	private static final Tracer TRACER = new Tracer("EventItemFileDirectorySenderHttp");

	private ISendEventItemFiles iSendEventItemFiles;

	/**
	 * Attempt to send all the event item log files in the given collection.
	 *
	 * @param files A collection of files to send
	 * @return the status of sending the files.  SUCCESSFUL if all files were sent
	 */
	public EventItemFileDirectorySenderHttpResults send(final Collection<File> files) {

		// Up to 3 attempts per file; on success the retry sender also deletes the file.
		final EventItemFileSenderWithRetry eventItemFileSenderWithRetry = new EventItemFileSenderWithRetry(iSendEventItemFiles, 3);
		return send(eventItemFileSenderWithRetry, files);
	}

	@VisibleForTesting(otherwise = 2)
	public EventItemFileDirectorySenderHttpResults send(ISendEventItemFiles iSendEventItemFiles, final Collection<File> files) {

		boolean allFilesSent;

		// An empty collection gives NO_FILES rather than SUCCESSFUL.
		if (files.size() == 0) {
			return EventItemFileDirectorySenderHttpResults.NO_FILES;
		}

		allFilesSent = true;

		for (final File logFile : files) {
			TRACER.trace("Sending file " + logFile.getAbsolutePath());

			try {
				// Deleting a too-small file does not count as a failure, so a batch of only tiny
				// files still returns SUCCESSFUL.
				if (fileTooSmall(logFile)) {
					TRACER.trace("File is too small " + logFile.length());
					logFile.delete();
					continue;
				}

				// A failed file makes the batch FAILED, but the loop goes on to the remaining
				// files.
				if (!iSendEventItemFiles.sendFile(logFile)) {
					deleteIfTooTold(logFile);
					allFilesSent = false;
				}
			} catch (Exception e) {
				// An exception also marks the batch FAILED, but skips the age check, so the file
				// is kept.
				allFilesSent = false;
				TRACER.traceError(e);
			}
		}

		if (allFilesSent) {
			return EventItemFileDirectorySenderHttpResults.SUCCESSFUL;
		}

		return EventItemFileDirectorySenderHttpResults.FAILED;
	}

	public EventItemFileDirectorySenderHttp(ISendEventItemFiles iSendEventItemFiles) {
		this.iSendEventItemFiles = iSendEventItemFiles;
	}

	private void deleteIfTooTold(final File logFile) {
		// For example, at time T, 7 days gives a cutoff of T minus 604800000 ms, and only files
		// modified before it are deleted.
		final long minAgeOfFileForDeletion = System.currentTimeMillis() - TimeConstants.DAY.numMs(KEEP_FILES_DAYS);
		if (logFile.lastModified() < minAgeOfFileForDeletion) {
			TRACER.trace("Deleting file " + logFile.getName() + " more than " + KEEP_FILES_DAYS + " days old - " + logFile.lastModified());
			logFile.delete();
		}
	}

	private boolean fileTooSmall(final File logFile) {
		return logFile.length() < MIN_FILE_LENGTH;
	}
}
