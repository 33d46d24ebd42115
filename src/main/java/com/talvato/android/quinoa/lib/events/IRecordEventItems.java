package com.talvato.android.quinoa.lib.events;

import com.talvato.android.quinoa.lib.components.IRecordEventData;

import java.io.File;

import androidx.annotation.Nullable;

/**
 * Recorder that writes event items to a file and can start a new file or close the current one.
 */
public interface IRecordEventItems extends IRecordEventData {

	/**
	 * If necessary create a new context file.
	 * Any active file is finalised before creating a new file.
	 */
	void rolloverFile(boolean scheduledFile);

	/**
	 * Close a file if one is open.
	 */
	void closeFile();

	/**
	 * Get the active file with which events are being logged to.
	 *
	 * @return the active file.
	 */
	@Nullable
	File getActiveFile();

}
