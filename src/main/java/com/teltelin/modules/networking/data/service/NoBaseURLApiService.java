/*
 * Declares Retrofit GET calls whose full URL is passed on each call, not joined to a base URL: one
 * returns a list of game offer ranks, the other network IP data. getIpDefault lets callers omit
 * the URL for getIp and falls back to IP_BASE_URL. INSTANCE holds that constant and a singleton,
 * reachable as Companion.
 */
package com.teltelin.modules.networking.data.service;

import com.teltelin.modules.networking.data.model.GameOffersRank;
import com.teltelin.core.networking.model.response.NetworkIpResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;
import androidx.annotation.Nullable;

public interface NoBaseURLApiService {
    @GET
    @Nullable
    Object getRankings(@Url @NotNull String url, @NotNull Continuation<? super Response<List<GameOffersRank>>> continuation);

    @GET
    @Nullable
    Object getIp(@Url @NotNull String url, @NotNull Continuation<? super Response<NetworkIpResponse>> continuation);

    // Applies the default URL to getIp when bit 1 of the mask is set
    static Object getIpDefault(NoBaseURLApiService instance, String url, Continuation continuation, int defaultMask, Object superCallMarker) {
        if (superCallMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIp");
        }
        // With defaultMask 1 the url argument is ignored and IP_BASE_URL is used; mask 0 keeps the
        // caller's url. The unqualified name resolves to the interface's own constant, which holds
        // the same text as INSTANCE.IP_BASE_URL.
        return instance.getIp((defaultMask & 1) != 0 ? IP_BASE_URL : url, continuation);
    }

    public static final class INSTANCE {

        @NotNull
        public static final String IP_BASE_URL = "https://ip.service.example/";
        public static final INSTANCE INSTANCE = new INSTANCE();
    }

    // Kotlin default parameter handling
    final class DefaultImpls {
        public static Object getIpDefault(NoBaseURLApiService instance, String url, Continuation continuation, int defaultMask, Object superCallMarker) {
            return NoBaseURLApiService.getIpDefault(instance, url, continuation, defaultMask, superCallMarker);
        }
    }

    @Deprecated
    @NotNull
    static final String IP_BASE_URL = "https://ip.service.example/";
    INSTANCE Companion = INSTANCE.INSTANCE;
}
