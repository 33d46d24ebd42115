/*
 * Implements ReceiptService with blocking Retrofit calls made through a ReceiptApi built by
 * ServiceGenerator. Each method builds its request, executes it on the calling thread and returns
 * the parsed body when the HTTP status is successful. Any other status, and any exception, is
 * logged through Timberland and turned into null. aggregateResults first flattens its request list
 * into indexed form fields with toFormFields and indexedField.
 */
package com.microblink.core.internal.services;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.core.api.ReceiptApi;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import androidx.annotation.WorkerThread;
import androidx.annotation.Nullable;

public final class ReceiptServiceImpl implements ReceiptService {

    /**
     * Turns the list into three keys per request. For example, two requests give six entries from
     * ereceipt[0][blink_receipt_id] to ereceipt[1][order_number]. HashMap keeps null values, and
     * its iteration order is not guaranteed; an empty list gives an empty map.
     */
    public final Map<String, String> toFormFields(@NonNull List<AggregateRequest> requests) {
        Map<String, String> formFields = new HashMap<String, String>();
        for(int i = 0; i < requests.size(); i++) {
            AggregateRequest request = requests.get(i);
            formFields.put(indexedField(i, "blink_receipt_id"), request.blinkReceiptId());
            formFields.put(indexedField(i, "merchant_name"), request.merchantName());
            formFields.put(indexedField(i, "order_number"), request.orderNumber());
        }
        return formFields;
    }

    // Builds a form key of the shape ereceipt[index][field]
    public final String indexedField(int i, String field) {
        // Locale.US keeps %d as ASCII digits whatever the device locale, so index 3 always becomes
        // "ereceipt[3][...]".
        return String.format(Locale.US, "ereceipt[%d][%s]", i, field);
    }

    @WorkerThread
    @Nullable
    @Override
    public List<EReceipt> aggregateResults(@NonNull List<AggregateRequest> requests) {
        // Each failure path returns null, so null can mean an HTTP error, an empty body or a
        // thrown exception.
        try {
            Map<String, String> formFields = toFormFields(requests);
            // execute() blocks until the response arrives, so this must run off the main thread,
            // as @WorkerThread marks.
            Response<List<EReceipt>> response = ServiceGenerator.getInstance()
                    .createService(ReceiptApi.class)
                    .aggregateResults(formFields)
                    .execute();
            // Retrofit treats 2xx codes as successful, and the body may still be null.
            if(response.isSuccessful()) {
                return response.body();
            } else {
                Timberland.e(ServiceGenerator.getInstance()
                        .errorMessage(response.errorBody()));
                return null;
            }
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }

    @WorkerThread
    @Nullable
    @Override
    public Bitmap frame(@NonNull String blinkReceiptId) {
        try {
            Response<ResponseBody> response = ServiceGenerator.getInstance()
                    .createService(ReceiptApi.class)
                    .frame(blinkReceiptId)
                    .execute();
            if(response.isSuccessful()) {
                // decodeStream gives null when the bytes are not a decodable image, so a
                // successful response can still yield null.
                return BitmapFactory.decodeStream(response.body().byteStream());
            } else {
                Timberland.e(ServiceGenerator.getInstance()
                        .errorMessage(response.errorBody()));
                return null;
            }
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }

    @WorkerThread
    @Nullable
    @Override
    public ReceiptInfo information(@NonNull String blinkReceiptId) {
        try {
            // The identifier is added as a query parameter, and Uri.Builder percent-encodes it, so
            // "a b" is sent as "a%20b".
            String baseUrl = "https://licensing.scanner.example/api/debugs/blink_receipt_id";
            String url = Uri.parse(baseUrl)
                    .buildUpon()
                    .appendQueryParameter("blink_receipt_id", blinkReceiptId)
                    .toString();
            // The full URL is passed to the API method instead of a path relative to a base URL.
            Response<ReceiptInfo> response = ServiceGenerator.getInstance()
                    .createService(ReceiptApi.class)
                    .information(url)
                    .execute();
            if(response.isSuccessful()) {
                return response.body();
            } else {
                Timberland.e(ServiceGenerator.getInstance()
                        .errorMessage(response.errorBody()));
                return null;
            }
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }
}
