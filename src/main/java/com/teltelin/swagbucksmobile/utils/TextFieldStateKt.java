/*
 * Holds one int constant, -1, named as a not-found sentinel.
 */
package com.teltelin.swagbucksmobile.utils;

public final class TextFieldStateKt {
   public static final int NOT_FOUND = -1;
}
