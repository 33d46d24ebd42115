/*
 * Reads this app's version code and version name from the PackageManager and compares a package
 * name with the current one, taking the current name from BlinkReceiptCoreSdk.packageName. Every
 * method catches its failures, logs them and returns -1, null or false.
 */
package com.microblink.core.internal;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;

import com.microblink.core.BlinkReceiptCoreSdk;
import com.microblink.core.Timberland;

import java.util.Objects;

import androidx.annotation.Nullable;

public final class PackageUtils {
    public PackageUtils() {
        throw new InstantiationError("PackageUtils should not be called!");
    }

    public static int versionCode(@NonNull Context context) {
        try {
            // A null context throws here and is caught, so it yields the fallback value rather
            // than an exception.
            Objects.requireNonNull(context);
            String packageName = BlinkReceiptCoreSdk.packageName(context);
            // Flags 0 asks for the basic PackageInfo; an unknown package throws
            // NameNotFoundException, which the catch below handles.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
        } catch (Throwable throwable) {
            Timberland.e(throwable);
        }
        return -1;
    }

    @Nullable
    public static String versionName(@NonNull Context context) {
        try {
            Objects.requireNonNull(context);
            String packageName = BlinkReceiptCoreSdk.packageName(context);
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        } catch (Throwable throwable) {
            Timberland.e(throwable);
        }
        return null;
    }

    public static boolean isTheSame(@NonNull Context context, @Nullable String pkgName) {
        try {
            Objects.requireNonNull(context);
            String currentPackage = BlinkReceiptCoreSdk.packageName(context);
            // The match ignores case, so "com.app" and "COM.APP" are the same; an empty current
            // name or a null pkgName gives false.
            return (!StringUtils.isNullOrEmpty(currentPackage)
                    && currentPackage.equalsIgnoreCase(pkgName));
        } catch (Exception e) {
            Timberland.e(e);
        }
        return false;
    }
}
