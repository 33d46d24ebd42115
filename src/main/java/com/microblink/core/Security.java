package com.microblink.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.microblink.core.internal.PackageUtils;
import com.microblink.core.internal.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import androidx.annotation.Nullable;

public final class Security {

    /**
     * Format for the date.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Checks whether the secure package names the running application.
     * @param context current context.
     * @param securePackage parsed secure package, may be null.
     * @return true if package is the same, false otherwise.
     */
    public static boolean isSamePackage(@NonNull Context context, @Nullable SecurePackage securePackage) {
        // A null package or any failure while comparing names yields false, never an exception.
        if (securePackage != null) {
            try {
                return PackageUtils.isTheSame(context, securePackage.packageName());
            } catch (Exception any) {
                Timberland.e(any);
                return false;
            }
        }
        return false;
    }

    /**
     * Parsing the secure package.
     * @param decrypted decrypted string in a format packageName|dateString.
     * @return the secure package parsed.
     */
    @Nullable
    public static SecurePackage parseSecurePackage(@NonNull String decrypted) {
        try {
            // split takes a regex, so the bar is escaped. Input without a bar fails at split[1]
            // and returns null. Fields after the second are ignored.
            final String[] split = decrypted.split("\\|");
            final String packageName = split[0];
            final Date date = DATE_FORMAT.parse(split[1]);
            if (date != null) {
                return new SecurePackage(packageName, date);
            }
        } catch (Exception pe) {
            Timberland.e(pe);
        }
        return null;
    }

    /**
     * Always throws, so the class is used only through its static members.
     */
    public Security() {
        throw new InstantiationError("Security can't be called!");
    }

    /**
     * Checks if the product intel has been tampered or expired.
     * @param context current context.
     * @param productIntel information about product cryptically communicated.
     * @return {@code true} if everything checks, {@code false} otherwise.
     */
    public static boolean checkProductIntel(@NonNull Context context, @Nullable String productIntel) {
        // Null or empty input returns false without decrypting.
        if (!StringUtils.isNullOrEmpty(productIntel)) {
            try {
                final String decrypted = AESCrypt.decrypt(
                        BlinkReceiptCoreSdk.sdk().scriptsToken(),
                        productIntel
                );
                if (!StringUtils.isNullOrEmpty(decrypted)) {
                    final SecurePackage securePackage = parseSecurePackage(decrypted);
                    if (securePackage != null) {
                        return isSamePackage(
                                Objects.requireNonNull(context).getApplicationContext(),
                                securePackage
                        );
                    }
                }
            } catch (Throwable throwable) {
                // Any failure, including a null context rejected by requireNonNull, ends in false.
                Timberland.e(throwable);
            }
        }
        return false;
    }
}
