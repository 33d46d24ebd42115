/*
 * Declares a single accessor that returns a non-null preference key string.
 */
package com.teltelin.modules.shared;

import org.jetbrains.annotations.NotNull;

public interface ProductFlavorBuildConfig {
    @NotNull
    public abstract String getPREF_KEY();
}
