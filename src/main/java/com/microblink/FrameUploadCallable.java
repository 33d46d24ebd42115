/*
 * Uploads one FrameUpload as a multipart request: the image file plus text parts for index, angle,
 * receipt id, blur score and the blurry, not-receipt and screen flags, all sent with the same
 * media type. The call runs synchronously on the calling thread and turns every outcome, including
 * exceptions, into a FrameUploadStatus.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.core.internal.services.ServiceUtils;
import com.microblink.internal.services.receipt.ReceiptRemoteService;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import androidx.annotation.WorkerThread;

/**
 * Uploads a receipt frame image together with its frame descriptor data.
 */
final class FrameUploadCallable implements Callable<FrameUploadStatus> {

  @NonNull
  private final FrameUpload data;

  public FrameUploadCallable(@NonNull FrameUpload data) {
    this.data = data;
  }

  @WorkerThread
  @Override
  @NonNull
  public FrameUploadStatus call() {
    Response<String> response;
    try {
      File file = data.file();
      MediaType type = ServiceUtils.MULTI_MEDIA_TYPE;
      MultipartBody.Part partFile =
          MultipartBody.Part.createFormData("receipt_images[image]",
              file.getName(),
              RequestBody.create(file, type));
      // Sent one-based: index 0 goes out as "1", and a missing descriptor's -1 goes out as "0".
      RequestBody partIndex = RequestBody.create(Integer.toString(data.index() + 1),
          type);
      // The angle is always sent as "0.0".
      RequestBody partAngle = RequestBody.create(Float.toString(0.0f),
          type);
      String id = data.id();
      // A null or empty id becomes an empty string, so the part always has a non-null body.
      RequestBody partRcptUuid = RequestBody.create(StringUtils.isNullOrEmpty(id) ? "" : id,
          type);
      RequestBody partBlurScore = RequestBody.create(Float.toString(data.blurScore()),
          type);
      RequestBody partBlurry = RequestBody.create(Boolean.toString(data.isBlurry()),
              type);
      RequestBody partNotReceipt = RequestBody.create(Boolean.toString(data.notReceipt()),
        type);
      RequestBody partScreen = RequestBody.create(Boolean.toString(data.isScreen()),
        type);
      ReceiptRemoteService receiptRemoteService = ServiceGenerator.getInstance().createService(ReceiptRemoteService.class);
       // execute() blocks until the response arrives, which is why call must run on a worker
       // thread.
       response = receiptRemoteService.images("https://uploads-local.example/api/receipt_images",
              partFile,
              partIndex,
              partAngle,
              partRcptUuid,
              partBlurScore,
              partBlurry,
              partNotReceipt,
              partScreen
      ).execute();
      if (response.isSuccessful()) {
        String rcptId = response.body();
        // A success with a null body still counts as success, reported with an empty id.
        return new FrameUploadStatus(data, true, rcptId != null ? rcptId : "");
      } else {
        String errorMessage = ServiceUtils.errorMessage(response.errorBody());
        return new FrameUploadStatus(data, false, errorMessage);
      }
    } catch (Exception e) {
      Timberland.e(e);
      return new FrameUploadStatus(data, false, e.toString());
    }

  }
}
