/*
 * Prepares an event directory for upload in two steps. First it gzips the directory's regular
 * event files, leaving out the visit detector's current file and any visit files the info keeper
 * marks as excluded from zipping. Then it merges the zipped files into concatenated archives
 * capped at a fixed size. prepareFilesForUpload is the entry point and fixes that order. The
 * public getters build new collaborators on each call from the shared context and helpers.
 */
package com.talvato.android.quinoa.lib.events.uploader;

import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.events.DirectoryLogZipper;
import com.talvato.android.quinoa.lib.events.EventItemFileDirectory;
import com.talvato.android.quinoa.lib.events.EventItemFileManagerPersistent;
import com.talvato.android.quinoa.lib.events.EventItemFileTypes;
import com.talvato.android.quinoa.lib.events.EventItemIdGenerator;
import com.talvato.android.quinoa.lib.events.EventItemTypes;
import com.talvato.android.quinoa.lib.events.EventItemWriterJson;
import com.talvato.android.quinoa.lib.events.IManageEventItemFiles;
import com.talvato.android.quinoa.lib.events.ISourceEventData;
import com.talvato.android.quinoa.lib.helpers.FileUtil;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;
import com.talvato.android.quinoa.lib.permissions.PermissionUtils;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.visit.VisitDetector;
import com.talvato.android.quinoa.lib.visit.VisitEventFileUtils;
import com.talvato.android.quinoa.lib.visit.VisitEventsInfoKeeper;
import com.talvato.android.quinoa.lib.visitannotator.EventFileParser;

import java.io.File;
import java.util.Collection;

import androidx.annotation.VisibleForTesting;

class EventUploadingFilePreparer {

	/**
	 * 10 MiB, which is 10485760 bytes, is the size cap passed to the gzip concatenation.
	 */
	@SuppressWarnings("WeakerAccess")
	static final int MAX_GZ_CONCATENATED_FILE_SIZE_IN_BYTES = 10 * 1024 * 1024;

	private final QuinoaContext quinoaContext;
	private final FileUtil fileUtil;
	private final TimeHelper timeHelper;
	private final EventFileParser eventFileParser;

	public EventUploadingFilePreparer(QuinoaContext quinoaContext, FileUtil fileUtil, TimeHelper timeHelper, EventFileParser eventFileParser) {
		this.quinoaContext = quinoaContext;
		this.fileUtil = fileUtil;
		this.timeHelper = timeHelper;
		this.eventFileParser = eventFileParser;
	}

	private void concatenateZippedFiles(final EventItemFileDirectory eventItemFileDirectory) {
		// Only ZIPPED files are merged here, so this must run after zipFiles has produced them.
		final Collection<File> zippedFilePaths = eventItemFileDirectory.getFiles(EventItemFileTypes.ZIPPED);
		fileUtil.concatenateGzippedFiles(zippedFilePaths, MAX_GZ_CONCATENATED_FILE_SIZE_IN_BYTES);
	}

	private Collection<File> getFilesExceptExcludedFromZippingEventFiles(EventItemTypes eventItemType, Collection<File> files,
																		 ISourceEventData oneFileSourceEventData) {
		// This call also removes invalid visit files as a side effect, before returning the ones
		// to exclude.
		final Collection<File> currentVisitEventFilesExcludedFromZipping = getVisitEventsInfoKeeper(eventItemType)
				.removeInvalidAndGetExcludedFromZippingVisitEventFiles(eventFileParser, oneFileSourceEventData);
		return fileUtil.getFilesExcept(files, currentVisitEventFilesExcludedFromZipping);
	}

	private Collection<File> getFilesToZip(EventItemFileDirectory eventItemFileDirectory, EventItemTypes eventItemType,
										   ISourceEventData oneFileSourceEventData) {
		// Starts from the REGULAR files and removes the visit detector's current file, then the
		// excluded visit files.
		final Collection<File> unzippedFilePaths = eventItemFileDirectory.getFiles(EventItemFileTypes.REGULAR);
		final Collection<File> visitEventFilesToZip = fileUtil.getFilesExcept(unzippedFilePaths, getVisitDetectorFile(quinoaContext));
		return getFilesExceptExcludedFromZippingEventFiles(eventItemType, visitEventFilesToZip, oneFileSourceEventData);
	}

	private void zipFiles(final EventItemFileDirectory eventItemFileDirectory, final EventItemTypes eventItemType,
						  final ISourceEventData oneFileSourceEventData) {
		// The zipper is given exactly the filtered list, not every file in the directory.
		DirectoryLogZipper directoryLogZipper = getDirectoryLogZipper(eventItemFileDirectory);
		final Collection<File> filesToZip = getFilesToZip(eventItemFileDirectory, eventItemType, oneFileSourceEventData);
		directoryLogZipper.compressDirectory(filesToZip, fileUtil);
	}

	@SuppressWarnings("WeakerAccess")
	@VisibleForTesting
	public DirectoryLogZipper getDirectoryLogZipper(EventItemFileDirectory eventItemFileDirectory) {
		// The zipper is bound to this directory, the app id, and the user id read from a new
		// UserDataManager.
		return new DirectoryLogZipper(eventItemFileDirectory.getDirectory(), quinoaContext.getAppId(),
				new UserDataManager(quinoaContext).getUserId());
	}

	@SuppressWarnings("WeakerAccess")
	@VisibleForTesting
	public IManageEventItemFiles getEventDataFileKeeper(QuinoaContext quinoaContext, String tag) {
		// Each call creates a new persistent file manager keyed by the tag.
		return new EventItemFileManagerPersistent(quinoaContext, tag);
	}

	@SuppressWarnings("WeakerAccess")
	@VisibleForTesting
	public File getVisitDetectorFile(QuinoaContext quinoaContext) {
		// This is the file the visit detector's manager reports as current, which may be null per
		// the interface, so it stays unzipped.
		return getEventDataFileKeeper(quinoaContext, VisitDetector.TAG).getCurrentFile();
	}

	@SuppressWarnings("WeakerAccess")
	@VisibleForTesting
	public VisitEventsInfoKeeper getVisitEventsInfoKeeper(EventItemTypes eventItemType) {
		// A new JSON writer and file utilities are built on every call, using the shared FileUtil
		// and TimeHelper.
		VisitEventFileUtils visitEventFileUtils = new VisitEventFileUtils(fileUtil, new EventItemWriterJson(timeHelper, new EventItemIdGenerator(),
				new DeviceServices(quinoaContext), new PermissionChecker(new PermissionUtils(), false), new SdkManager(quinoaContext)));
		return new VisitEventsInfoKeeper(quinoaContext, eventItemType, visitEventFileUtils);
	}

	public void prepareFilesForUpload(final EventItemFileDirectory eventItemFileDirectory, final EventItemTypes eventItemType,
									  final ISourceEventData oneFileSourceEventData) {
		// Zipping runs first so that the files it produces are included in the concatenation step.
		zipFiles(eventItemFileDirectory, eventItemType, oneFileSourceEventData);
		concatenateZippedFiles(eventItemFileDirectory);
	}
}
