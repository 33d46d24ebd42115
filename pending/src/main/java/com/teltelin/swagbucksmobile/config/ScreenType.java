package com.teltelin.swagbucksmobile.config;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import unnamed.ig6;
import unnamed.lg6;

@Keep
public enum ScreenType {
    WEBVIEW,
    NATIVE,
    CAPACITOR;

    /**
     * Built once from values(), so getEntries() always returns the same object, in declaration
     * order.
     */
    private static final ig6<ScreenType> $ENTRIES = lg6.c(values());

    @NotNull
    public static ig6<ScreenType> getEntries() {
        return $ENTRIES;
    }
}
