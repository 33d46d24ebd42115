/*
 * Sends one camera frame to the remote receipt recognition endpoint and turns the reply into a
 * LinuxResponse. execute compresses the frame to JPEG at quality 95, builds a time-stamped token,
 * posts a multipart request through a Retrofit service from ServiceGenerator, and parses a
 * non-empty body with Gson. Each outcome is reported to workerService.linux as a LinuxMessage. Any
 * path without a parsed body returns LinuxService.EMPTY.
 */
package com.microblink.internal.services.linux;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.microblink.WorkerService;
import com.microblink.WorkerServiceImpl;
import com.microblink.core.AESCrypt;
import com.microblink.core.internal.DateUtils;
import com.microblink.core.internal.SerializationUtils;
import com.microblink.core.internal.services.ServiceGenerator;
import com.microblink.internal.LinuxMessage;
import com.microblink.internal.Sdk;

import java.util.Locale;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import androidx.annotation.WorkerThread;

import static com.microblink.core.Timberland.e;
import static com.microblink.core.internal.StringUtils.isNullOrEmpty;
import static com.microblink.core.internal.services.ServiceUtils.MULTI_MEDIA_TYPE;
import static com.microblink.core.internal.services.ServiceUtils.duration;
import static com.microblink.core.internal.services.ServiceUtils.errorMessage;
import static com.microblink.internal.BitmapUtils.bytes;
import static com.microblink.internal.NativeLibraryLoader.loadNativeLibrary;

public final class LinuxServiceImpl implements LinuxService {

    static {
        // Runs once when the class loads, so the native library is loaded before any constructor
        // or execute call.
        loadNativeLibrary();
    }

    @NonNull
    private final Sdk sdk;

    @NonNull
    private final WorkerService workerService;

    public LinuxServiceImpl(@NonNull Context context, @NonNull Sdk sdk) {
        workerService = new WorkerServiceImpl(context.getApplicationContext());
        // A null sdk fails here with NullPointerException instead of later inside execute.
        this.sdk = Objects.requireNonNull(sdk);
    }

    @SuppressWarnings("WeakerAccess")
    @WorkerThread
    @NonNull
    @Override
    public LinuxResponse execute(@NonNull LinuxFrame request) {
        // Frames are numbered from 1 in the request and in the filename, so index 0 is sent as
        // frame 1.
        int frameNumber = request.index() + 1;

        try {
            final String version = request.versionName();
            String blinkReceiptId = request.blinkReceiptId();

            // Converts milliseconds to whole seconds, for example 1700000000123 ms becomes
            // 1700000000.
            final long currentTimeSeconds = DateUtils.nowInMilliseconds() / 1000;
            // The token encrypts the receipt id and the seconds joined by an ampersand; for
            // example, id r1 at 1700000000 gives the plain text r1&1700000000.
            final String token = AESCrypt.encrypt(sdk.linuxToken(), blinkReceiptId + "&" + currentTimeSeconds);
            String json = request.toJson();

            byte[] rawData = bytes(request.bitmap(), Bitmap.CompressFormat.JPEG, 95);

            String frameNumberString = Integer.toString(frameNumber);

            // For index 2 and receipt id r1, the name is linux_ocr_frame_3_r1.jpeg.
            String filename = String.format(Locale.US, "linux_ocr_frame_%d_" + request.blinkReceiptId() + ".jpeg", frameNumber);

            LinuxRemoteService linuxRemoteService = ServiceGenerator.getInstance().createService(LinuxRemoteService.class);

            // The parts are positional and must follow the order in which recognize declares its
            // parameters: receipt id, frame number, version, token, country code, package name,
            // then two values turned into strings with String.valueOf.
            final Response<String> response = linuxRemoteService.recognize("https://scan.ocr-service.example/parse_receipt.php",
                    MultipartBody.Part.createFormData("image", filename, RequestBody.create(rawData, MULTI_MEDIA_TYPE)),
                    RequestBody.create(request.blinkReceiptId(), MULTI_MEDIA_TYPE),
                    RequestBody.create(frameNumberString, MULTI_MEDIA_TYPE),
                    RequestBody.create(version, MULTI_MEDIA_TYPE),
                    RequestBody.create(token, MULTI_MEDIA_TYPE),
                    RequestBody.create(request.countryCode(), MULTI_MEDIA_TYPE),
                    RequestBody.create(request.packageName(), MULTI_MEDIA_TYPE),
                    RequestBody.create(String.valueOf(request.googleVision()), MULTI_MEDIA_TYPE),
                    RequestBody.create(String.valueOf(request.bannerId()), MULTI_MEDIA_TYPE)
            ).execute();

            if (response.isSuccessful()) {
                String body = response.body();
                if (!isNullOrEmpty(body)) {
                    LinuxResponse gsonResponse = SerializationUtils.gson.fromJson(body, LinuxResponse.class);

                    String error = gsonResponse.error();

                    // Error text in a 2xx body still counts as failure: the parsed response is
                    // returned, but marked with success(false).
                    if (!isNullOrEmpty(error)) {
                        e(error);
                        workerService.linux(new LinuxMessage(blinkReceiptId, json, body, response.code(), duration(response.raw()), frameNumber, rawData.length));
                        return gsonResponse.success(false);
                    } else {
                        workerService.linux(new LinuxMessage(blinkReceiptId, json, body, response.code(), duration(response.raw()), frameNumber, rawData.length));
                        return gsonResponse.success(true);
                    }
                }

                // Reached only when a successful response had a null or empty body; control then
                // falls through to the EMPTY return.
                workerService.linux(new LinuxMessage(blinkReceiptId, json, "Success response, but no body payload", response.code(), duration(response.raw()), frameNumber, rawData.length));
            } else {
                String errorMessage = errorMessage(response.errorBody());
                e(errorMessage);

                workerService.linux(new LinuxMessage(blinkReceiptId, json, errorMessage, response.code(), duration(response.raw()), frameNumber, rawData.length));
            }
        } catch (Throwable e) {
            // Any throwable, including network, encoding or parsing failures, ends here. -1 marks
            // the code, duration and size as unknown, and toJson is called again because json is
            // scoped to the try block.
            e(e);

            workerService.linux(new LinuxMessage(request.blinkReceiptId(), request.toJson(), e.toString(), -1, -1L, frameNumber, -1L));
        }
        return LinuxService.EMPTY;
    }
}
