package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.microblink.core.BlinkReceiptCoreSdk;
import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.Sdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Loads the merchant names list for the scan's country into the merchant manager, from the copy
 * the merchants worker downloaded or else from the one shipped in the assets, and schedules the
 * worker that keeps the downloaded copy fresh.
 */
final class CSVMerchantRunner implements Runnable {

    private static final String US = "US";

    @Nullable
    private final ScanOptions options;

    @NonNull
    private final Sdk sdk;

    CSVMerchantRunner(@Nullable final ScanOptions options, @NonNull final Sdk sdk) {
        this.options = options;
        this.sdk = sdk;
    }

    @Override
    public void run() {
        final Context context = BlinkReceiptCoreSdk.applicationContext();
        if (context == null) {
            return;
        }
        try {
            MerchantRepository.callMerchants(context);
        } catch (Exception e) {
            // The list already on the device is still loaded when the refresh can't be scheduled.
            Timberland.e(e);
        }
        try {
            final String csv = read(context);
            if (StringUtils.isNullOrEmpty(csv)) {
                return;
            }
            final String country = options != null && !StringUtils.isNullOrEmpty(options.countryCode()) ? options.countryCode() : US;
            final Pair<List<List<String>>, Map<String, CsvMerchant>> merchants = new MerchantRepository(context).csv(country, csv);
            if (merchants != null) {
                LegacyMerchantManager.getInstance().merchants(merchants.first).matches(merchants.second);
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
    }

    @Nullable
    private String read(@NonNull final Context context) throws IOException {
        final File file = MerchantRepository.file(context);
        try (InputStream stream = file.exists() ? new FileInputStream(file) : context.getAssets().open(MerchantRepository.ASSETS_PATH)) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (FileNotFoundException e) {
            // Neither a downloaded list nor one shipped in the assets.
            return null;
        }
    }
}
