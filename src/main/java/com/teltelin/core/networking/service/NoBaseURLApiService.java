/*
 * Declares GET calls that take their full address on each call through @Url, so they do not depend
 * on a fixed base address. One fetches IP information and one fetches a list of game offer ranks.
 * A static helper, with its forwarding class, supplies the default IP address.
 */
package com.teltelin.core.networking.service;

import com.teltelin.core.networking.model.NetworkGameOffersRank;
import com.teltelin.core.networking.model.response.NetworkIpResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

import androidx.annotation.Nullable;
import kotlin.coroutines.Continuation;

public interface NoBaseURLApiService {
    /**
     * Holds the same value as Companion.IP_BASE_URL, so either can be read.
     */
    @Deprecated
    @NotNull
    String IP_BASE_URL = "https://ip.service.example/";
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Calls getIp, using the default URL when bit 1 of the mask is set.
     */
    static Object getIpDefault(NoBaseURLApiService service, String baseUrl, Continuation continuation, int mask,
            Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIp");
        }
        // Mask bit 1 selects the default address in place of baseUrl, and mask 0 uses the passed
        // URL. A non-null handler throws first.
        return service.getIp((mask & 1) != 0 ? "https://ip.service.example/" : baseUrl, continuation);
    }

    @GET
    @Nullable
    Object getIp(@Url @NotNull String baseUrl,
            @NotNull Continuation<? super Response<NetworkIpResponse>> continuation);

    /**
     * The reply is parsed as a JSON list of ranks from whatever URL is passed.
     */
    @GET
    @Nullable
    Object getRankings(@Url @NotNull String baseUrl,
            @NotNull Continuation<? super Response<List<NetworkGameOffersRank>>> continuation);

    final class Companion {
        @NotNull
        public static final String IP_BASE_URL = "https://ip.service.example/";
        public static final Companion INSTANCE = new Companion();
    }

    final class DefaultImpls {
        public static Object getIpDefault(NoBaseURLApiService service, String baseUrl, Continuation continuation,
                int mask, Object handler) {
            return NoBaseURLApiService.getIpDefault(service, baseUrl, continuation, mask, handler);
        }
    }
}
