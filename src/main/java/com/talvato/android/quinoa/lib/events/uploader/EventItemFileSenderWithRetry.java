package com.talvato.android.quinoa.lib.events.uploader;

import com.talvato.android.quinoa.lib.Tracer;

import java.io.File;

import androidx.annotation.VisibleForTesting;

/**
 * Sends event item files through an inner sender, retrying on failure.
 * A file is deleted once it has been sent.
 */
public class EventItemFileSenderWithRetry implements ISendEventItemFiles {

	private static final Tracer TRACER = new Tracer("EventItemFileSenderWithRetry");

	private final ISendEventItemFiles innerSender;
	private int numRetries;

	public EventItemFileSenderWithRetry(ISendEventItemFiles innerSender, int numRetries) {
		this(innerSender);

		// Values below 1 are rejected; 1 is allowed.
		if (numRetries < 1) {
			throw new IllegalArgumentException("numRetries must be greater than 1, value passed: " + numRetries);
		}

		this.numRetries = numRetries;
	}

	/**
	 * Upload the data to be sent.
	 *
	 * @param logFile Log file to be sent
	 * @return true if the operation was successful and false otherwise
	 */
	@Override
	public boolean sendFile(File logFile) {
		return sendFile(logFile, numRetries);
	}

	@VisibleForTesting(otherwise = 2)
	public boolean sendFile(File logFile, int numRetries) {
		boolean fileSent = false;
		// Once sent, later passes only retry the delete; the file is not sent again. If it is sent
		// but never deleted, this returns false.
		for (int index = 0; index < numRetries; index++) {
			TRACER.trace("Attempting to send file number: " + index + "/" + numRetries);

			if (!fileSent) {
				fileSent = this.innerSender.sendFile(logFile);
				if (fileSent) {
					TRACER.trace("File sent: " + logFile.getAbsolutePath());
				}
			}

			if (fileSent && logFile.delete()) {
				TRACER.trace("File deleted: " + logFile.getAbsolutePath());
				return true;
			}
		}

		TRACER.trace("Inner sender not successful, file: " + logFile.getAbsolutePath());
		return false;
	}

	/**
	 * Leaves numRetries at 0; sendFile(File) then makes no attempt and returns false.
	 */
	@VisibleForTesting
	public EventItemFileSenderWithRetry(ISendEventItemFiles innerSender) {
		this.innerSender = innerSender;
	}
}
