/*
 * Runs an "inverted text" check on receipt image files, either through the Linux service or
 * through an OCR recognizer, and gathers one result per file. Each method drops files that are not
 * on disk, submits one callable per remaining file to the caller's executor, and waits for all of
 * them with Tasks.whenAllComplete. The combined map is published through a TaskCompletionSource.
 * The returned Task fails if no file exists, if setup throws, or if any single file's task failed.
 */
package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.IOUtils;
import com.microblink.internal.Sdk;
import com.microblink.internal.services.linux.LinuxResponse;
import com.microblink.internal.services.linux.LinuxService;
import com.microblink.internal.services.linux.LinuxServiceImpl;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import androidx.annotation.Nullable;

final class InvertedTextServiceImpl implements InvertedTextService {

	@NonNull private final LinuxService linuxService;
	@NonNull private final Context context;
	@NonNull private final Sdk sdk;

	public InvertedTextServiceImpl(@NonNull Context context, @NonNull Sdk sdk) {
		this.sdk = Objects.requireNonNull(sdk);
		// The application context is kept instead of the one passed in, so this service and the
		// LinuxServiceImpl built from it do not hold on to the caller's context.
		this.context = Objects.requireNonNull(context).getApplicationContext();
		this.linuxService = new LinuxServiceImpl(this.context, sdk);
	}

	@Override
	@NonNull
	public Task<Map<Integer, LinuxResponse>> checkLinuxForMissingDateTotal(@NonNull Executor executor,
																			@NonNull List<File> files,
																			@Nullable String timezoneId,
																			@NonNull String keywords,
																			int rotation) {
		final TaskCompletionSource<Map<Integer, LinuxResponse>> source = new TaskCompletionSource<>();

		try {
			final List<File> filteredFiles = IOUtils.filterFilesThatDontExist(files);

			// A null, empty or all-missing list fails the returned task at once, and no callable
			// is submitted.
			if (CollectionUtils.isNullOrEmpty(filteredFiles)) {
				source.setException(new IllegalStateException("Bitmaps couldn't be found on disk!"));
			} else {
				final Map<Integer, Task<LinuxResponse>> tasks = new LinkedHashMap<>();
				// Keys are positions in the filtered list, not the caller's list: for [a, missing,
				// c] the results are keyed 0 for a and 1 for c. The LinkedHashMap keeps that order
				// in the results.
				for (int i = 0; i < filteredFiles.size(); i++) {
					tasks.put(
						i,
						Tasks.call(
							executor,
							new InvertedTextLinuxCallable(
								context, linuxService, filteredFiles.get(i), timezoneId, keywords, i, rotation
							)
						)
					);
				}

				// whenAllComplete succeeds once every task has finished, whether each one
				// succeeded or failed, so failures show up only when each result is read below.
				Tasks.whenAllComplete(tasks.values())
					.addOnSuccessListener(result -> {
						try {
							LinkedHashMap<Integer, LinuxResponse> results = new LinkedHashMap<>();
							for (Map.Entry<Integer, Task<LinuxResponse>> entry : tasks.entrySet()) {
								if (entry.getValue() != null) {
									// getResult throws on a task that failed, and the catch below
									// then fails the whole result instead of returning a partial
									// map.
									LinuxResponse linuxResponse = entry.getValue().getResult();
									// A callable that returned null is reported as
									// LinuxService.EMPTY, so every surviving file index has a
									// non-null entry.
									results.put(entry.getKey(), (linuxResponse == null ? LinuxService.EMPTY : linuxResponse));
								}
							}
							source.setResult(results);
						} catch (Exception e) {
							Timberland.e(e);
							source.setException(e);
						}
					})
					.addOnFailureListener(e -> {
						try {
							Timberland.e(e);
							source.setException(e);
						} catch (Exception ex) {
							Timberland.e(e);
							source.setException(ex);
						}
					});
			}
		} catch (Exception e) {
			// Covers exceptions thrown while filtering files or submitting callables. The
			// listeners above handle failures that happen later.
			Timberland.e(e);
			source.setException(e);
		}

		return source.getTask();
	}

	@Override
	@NonNull
	public Task<Map<Integer, OcrResult>> checkOcrForMissingDateTotal(@NonNull Executor executor,
																		@NonNull List<File> files,
																		@Nullable String timezoneId,
																		@NonNull String keywords,
																		int rotation,
																		int side,
																		boolean onDeviceOcr) {
		final TaskCompletionSource<Map<Integer, OcrResult>> source = new TaskCompletionSource<>();
		// A null timezoneId falls back to "US", and that value is passed to each OCR callable as
		// the file country.
		final String fileCountry = timezoneId == null ? "US" : timezoneId;

		try {
			final List<File> filteredFiles = IOUtils.filterFilesThatDontExist(files);

			if (CollectionUtils.isNullOrEmpty(filteredFiles)) {
				source.setException(new IllegalStateException("Bitmaps couldn't be found on disk!"));
			} else {
				final Map<Integer, Task<OcrResult>> tasks = new LinkedHashMap<>();
				// The recognizer kind comes from BlinkReceiptSdk.onDeviceOcr() (1 when on, 0 when
				// off), and one recognizer instance is shared by every callable. The onDeviceOcr
				// parameter only reaches the callables.
				final OcrRecognizer ocrRecognizer = OcrRecognizerFactory.create(context, sdk, BlinkReceiptSdk.onDeviceOcr() ? 1 : 0);

				for (int i = 0; i < filteredFiles.size(); i++) {
					tasks.put(
						i,
						Tasks.call(
							executor,
							new InvertedTextOcrCallable(
								ocrRecognizer, filteredFiles.get(i), fileCountry, keywords, i, rotation, side, onDeviceOcr
							)
						)
					);
				}

				Tasks.whenAllComplete(tasks.values())
					.addOnSuccessListener(result -> {
						try {
							LinkedHashMap<Integer, OcrResult> results = new LinkedHashMap<>();
							for (Map.Entry<Integer, Task<OcrResult>> entry : tasks.entrySet()) {
								if (entry.getValue() != null) {
									OcrResult ocrResult = entry.getValue().getResult();
									// Null OCR results become an empty OcrResult, following the
									// same rule as the Linux path.
									results.put(entry.getKey(), (ocrResult == null ? new OcrResult() : ocrResult));
								}
							}
							source.setResult(results);
						} catch (Exception e) {
							Timberland.e(e);
							source.setException(e);
						}
					})
					.addOnFailureListener(e -> {
						try {
							Timberland.e(e);
							source.setException(e);
						} catch (Exception ex) {
							Timberland.e(e);
							source.setException(ex);
						}
					});
			}
		} catch (Exception e) {
			Timberland.e(e);
			source.setException(e);
		}

		return source.getTask();
	}

}
