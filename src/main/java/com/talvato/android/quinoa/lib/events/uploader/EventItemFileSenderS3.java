/*
 * Uploads one event log file to S3 with a browser-style multipart POST. It builds a signed policy
 * from the S3Helper and sends it through the shared OkHttp client. The result is true only for a
 * successful HTTP status. Every exception is passed to an HttpExceptionHandler, and the method
 * then returns false.
 */
package com.talvato.android.quinoa.lib.events.uploader;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.helpers.FileUtil;
import com.talvato.android.quinoa.lib.helpers.OkHttpSingleton;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import androidx.annotation.VisibleForTesting;

public class EventItemFileSenderS3 implements ISendEventItemFiles {

	private static final Tracer TRACER = new Tracer("EventItemFileSenderS3");

	static final String CONTENT_TYPE = "application/octet-stream";

	private static final String AMZ_DATE_PATTERN = "yyyyMMdd'T'HHmmss'Z'";
	/**
	 * 86400 seconds is one day. The same string is sent as x-amz-expires and passed into the
	 * policy.
	 */
	private static final String TOKEN_EXPIRATION_SECONDS = "86400";
	private static final String POLICY_EXPIRATION_HOURS = "6";
	/**
	 * The same value goes into the policy text and into the acl form field.
	 */
	private static final String PERMISSION = "bucket-owner-full-control";

	private FileUtil fileUtil;
	private S3Helper s3Helper;

	public EventItemFileSenderS3(S3Helper s3Helper, FileUtil fileUtil) {
		this.s3Helper = s3Helper;
		this.fileUtil = fileUtil;
	}

	@SuppressWarnings("WeakerAccess")
	@VisibleForTesting(otherwise = 2)
	public HttpExceptionHandler getHttpExceptionHandler() {
		return new HttpExceptionHandler();
	}

	@SuppressWarnings("WeakerAccess")
	@VisibleForTesting(otherwise = 2)
	public S3Helper getS3Helper() {
		return s3Helper;
	}

	/**
	 * Uploads the data to S3.
	 *
	 * @param logFile Log file to be sent
	 * @return true is the operation was successful and false otherwise
	 */
	@Override
	public boolean sendFile(File logFile) {
		boolean sentOK = false;

		try {
			TRACER.trace("Uploading file at path: " + logFile.getAbsolutePath());
			OkHttpClient client = OkHttpSingleton.getInstance().getOkHttpClient();

			// The whole file is read into memory before the request is built.
			byte[] data = fileUtil.toByteArray(logFile);
			MediaType mediaType = MediaType.parse(CONTENT_TYPE);
			RequestBody s3Body = RequestBody.create(mediaType, data);

			// The object key is computed from a UTC calendar, while the signing date, credential
			// and policy use a separate default-time-zone calendar.
			String policyItemKey = s3Helper.computePath(Calendar.getInstance(TimeZone.getTimeZone("UTC")), logFile.getName());
			Calendar currentTime = Calendar.getInstance();
			String dateString = s3Helper.getDate(currentTime, AMZ_DATE_PATTERN);
			// The policy expiry is the current time plus POLICY_EXPIRATION_HOURS, as computed by
			// the helper.
			String policyTime = s3Helper.addHoursToJavaUtilDate(currentTime, POLICY_EXPIRATION_HOURS);

			String policyText = s3Helper.getPolicy(currentTime, dateString, TOKEN_EXPIRATION_SECONDS, PERMISSION, policyTime);
			// The signature is derived from the policy text for currentTime and is sent
			// hex-encoded as x-amz-signature.
			byte[] policyBytes = s3Helper.getAmzSignatureKey(currentTime, policyText);

			// The file part is added last, after the fields that describe and sign it.
			RequestBody requestBody = new MultipartBody.Builder()
					.setType(MultipartBody.FORM)
					.addFormDataPart("x-amz-algorithm", s3Helper.getHmac())
					.addFormDataPart("x-amz-credential", s3Helper.getCredential(currentTime))
					.addFormDataPart("x-amz-date", dateString)
					.addFormDataPart("x-amz-expires", TOKEN_EXPIRATION_SECONDS)
					.addFormDataPart("x-amz-signature", s3Helper.bytesToHex(policyBytes))
					.addFormDataPart("acl", PERMISSION)
					.addFormDataPart("key", policyItemKey)
					.addFormDataPart("policy", policyText)
					.addFormDataPart("file", logFile.getName(), s3Body)
					.build();

			// This URL is only traced; the request itself is posted to the helper's host.
			String uploadUrl = s3Helper.getUrl(policyItemKey);
			TRACER.trace("Uploading file to url: " + uploadUrl);

			Request request = new Request.Builder()
					.url(s3Helper.getHost())
					.post(requestBody)
					.build();

			// execute is synchronous, so this blocks the calling thread until the upload finishes
			// or fails.
			Response response = client.newCall(request).execute();

			// The body is closed before the status check, because the result depends only on the
			// status code.
			response.body().close();
			if (response.isSuccessful()) {
				TRACER.trace("File upload successful");
				sentOK = true;
			} else {
				TRACER.traceWarning("File upload failed with HTTP code " + response.code());
			}

		} catch (Exception e) {
			// A fresh handler is obtained per failure; sentOK stays false.
			getHttpExceptionHandler().handle(TRACER, e);
		}

		return sentOK;
	}

}
