/*
 * Holds the two string keys, "param1" and "param2", under which fragment arguments are stored.
 */
package com.nortafen.m2m.internal.util;

import org.jetbrains.annotations.NotNull;

/**
 * Argument keys for fragment parameters.
 */
public final class BlankFragmentKt {
   @NotNull
   public static final String ARG_PARAM1 = "param1";
   @NotNull
   public static final String ARG_PARAM2 = "param2";
}
