/*
 * Maps a logo-detection result to a merchant result by looking up banner id, friendly name and
 * channel in a LogoRepository. The lookups are keyed by a StringType pair of the detected name and
 * its score.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.StringType;
import com.microblink.core.Timberland;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.LogoResult;
import com.microblink.internal.logo.LogoRepository;
import com.microblink.internal.merchant.MerchantResult;

import java.util.Objects;

import androidx.annotation.Nullable;

public final class LogoMerchantMapper implements Mapper<MerchantResult, LogoResult> {

    @NonNull
    private final LogoRepository repository;

    public LogoMerchantMapper(@NonNull LogoRepository repository) {
        this.repository = Objects.requireNonNull(repository);
    }

    @Nullable
    @Override
    public MerchantResult transform(@NonNull LogoResult input) {

        try {
            StringType guess = new StringType(input.merchant, input.score);
            final int bannerId = repository.bannerId(guess);
            final String friendlyName = buildFriendlyName(guess);
            final String channel = buildChannel(guess);

            if (!StringUtils.isNullOrEmpty(friendlyName)) {
                final MerchantResult merchantResult = new MerchantResult();
                merchantResult.source = "LOGO";
                merchantResult.bannerId = bannerId;
                merchantResult.name = friendlyName;
                merchantResult.confidence = input.score;
                merchantResult.channel = channel;

                return merchantResult;
            }
        } catch (Exception ex) {
            Timberland.e(ex);
        }

        return null;
    }

    private String buildFriendlyName(StringType logoMerchant) {
        StringType friendlyName = repository.friendlyName(logoMerchant);

        // TypeValueUtils.value unwraps the StringType so the mapper works with plain strings.
        return TypeValueUtils.value(friendlyName);
    }

    private String buildChannel(StringType logoMerchant) {
        StringType channel = repository.channel(logoMerchant);

        return TypeValueUtils.value(channel);
    }

}
