package com.talvato.android.quinoa.lib.events;

import java.io.File;

import androidx.annotation.Nullable;

/**
 * Keep track of the current file name to be written to and the location.
 */
public interface IManageEventItemFiles {

	/**
	 * Get the file name of the current file
	 *
	 * @return the file name or null if not set.
	 */
	@Nullable
	String getCurrentFileName();

	/**
	 * Get the current file
	 *
	 * @return the current file
	 */
	File getCurrentFile();

	/**
	 * Save a new file name.
	 *
	 * @param newFile The new file name to be saved
	 */
	void saveCurrentFileName(String newFile);

	/**
	 * Reset the current file details.
	 */
	void resetFileName();

}
