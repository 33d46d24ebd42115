/*
 * Talks to the promotion endpoints through a PromotionApi created by ServiceGenerator, using
 * blocking Retrofit execute() calls. promotions sends the map from PromotionQuery.parameters()
 * together with query.slugs() and parses the body into Promotions. search looks up an audience
 * user, and debug posts a log built from an earlier request's parameters and the Promotions it
 * returned. Each method catches exceptions and passes them to Timberland.e rather than throwing.
 */
package com.microblink.core.internal.services;

import androidx.annotation.NonNull;

import com.microblink.core.LatLng;
import com.microblink.core.Timberland;
import com.microblink.core.network.PromotionApi;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.SerializationUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.SurveyResponseMapper;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Response;

import androidx.annotation.WorkerThread;
import androidx.annotation.Nullable;

public final class PromotionServiceImpl implements PromotionService {
    public SurveyResponseMapper mapper = new SurveyResponseMapper();

    @NonNull
    @Override
    public String debug(int statusCode, @Nullable Map<String, String> requestParameters, @NonNull Promotions promotions, @Nullable String mobileReceiptId, long duration) {
        try {
            Map<String, String> parameters = new LinkedHashMap<>();
            parameters.put("debugger", String.valueOf(true));
            parameters.put("source", "android");

            if (!StringUtils.isNullOrEmpty(mobileReceiptId)) {
                parameters.put("blink_receipt_id", mobileReceiptId);
            }

            parameters.put("status_code", String.valueOf(statusCode));

            parameters.put("duration", String.valueOf(duration));

            // The request parameters are serialized to a JSON string with Gson; a null or empty
            // map is replaced by placeholder text, so the request field is never empty.
            String requestJson = null;
            if (!CollectionUtils.isNullOrEmpty(requestParameters)) {
                requestJson = SerializationUtils.gson.toJson(requestParameters);
            }
            parameters.put("request", StringUtils.isNullOrEmpty(requestJson) ? "no requests found!" : requestJson);

            String rawResponse = promotions.raw();
            parameters.put("response", StringUtils.isNullOrEmpty(rawResponse) ? "no response found!" : rawResponse);

            PromotionApi service = ServiceGenerator.getInstance().createService(PromotionApi.class);
            Response<String> response = service.postLogs("https://licensing.service.example/api/debugs/pvp_logs", parameters).execute();

            if (response.isSuccessful()) {
                return "promotion logs successful!";
            }

            return ServiceGenerator.getInstance().errorMessage(response.errorBody());
        } catch (Exception e) {
            Timberland.e(e);
            return e.toString();
        }
    }

    /**
     * Must run off the main thread, since execute() blocks until the response arrives. An
     * exception returns null, whereas HTTP errors and empty bodies return a Promotions carrying
     * the status code, id, sent parameters, duration and an error message, so callers must handle
     * both.
     */
    @WorkerThread
    @Override
    @Nullable
    public Promotions promotions(@NonNull String id, @NonNull PromotionQuery query) {
        try {
            Map<String, String> parameters = query.parameters();

            PromotionApi service = ServiceGenerator.getInstance().createService(PromotionApi.class);
            Response<String> response = service.validateReceipt("https://pvp-api.service.example/api/v2/promotions/validate_receipt", parameters, query.slugs()).execute();

            int code = response.code();

            // get raw request duration
            long duration = ServiceGenerator.getInstance().duration(response.raw());

            if (response.isSuccessful()) {
                String body = response.body();
                if (!StringUtils.isNullOrEmpty(body)) {
                    // A 2xx body is parsed with the shared Gson instance and then tagged with the
                    // status code, caller id, raw body, sent fields and duration.
                    Promotions promotions = SerializationUtils.gson.fromJson(body, Promotions.class);
                    return promotions.code(code).id(id).raw(body).fields(parameters).duration(duration);
                } else {
                    return new Promotions().code(code).id(id).fields(parameters).raw("unable to decode raw body").message(ServiceGenerator.getInstance().errorMessage(response.errorBody())).duration(duration);
                }
            } else {
                // The non-2xx result carries no raw text, unlike the empty-body case above.
                return new Promotions().code(code).fields(parameters).id(id).duration(duration).message(ServiceGenerator.getInstance().errorMessage(response.errorBody()));
            }
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }

    @WorkerThread
    @Override
    @Nullable
    public SearchByAudienceUser search(@Nullable String clientUserId, @Nullable LatLng userLocation) {
        try {
            // Without a location both coordinates are null, and the PromotionApi call receives
            // them as is.
            Double latitude = userLocation != null ? userLocation.latitude : null;
            Double longitude = userLocation != null ? userLocation.longitude : null;

            PromotionApi service = ServiceGenerator.getInstance().createService(PromotionApi.class);
            Response<SearchByAudienceUser> response = service.searchByAudienceUser("https://pvp-api.service.example/api/v2/promotions/search_by_audience_user", clientUserId, latitude, longitude).execute();

            // Only a 2xx response returns its parsed body; error responses and exceptions are
            // passed to Timberland.e and give null.
            if (response.isSuccessful()) {
                return response.body();
            } else {
                String message = ServiceGenerator.getInstance().errorMessage(response.errorBody());
                Timberland.e(message);
                return null;
            }
        } catch (Exception e) {
            Timberland.e(e);
            return null;
        }
    }

}
