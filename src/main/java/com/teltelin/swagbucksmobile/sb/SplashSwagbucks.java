/*
 * Empty activity that adds only a NO_VALUE constant of 0 to AppCompatActivity.
 */
package com.teltelin.swagbucksmobile.sb;

import androidx.appcompat.app.AppCompatActivity;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SplashSwagbucks extends AppCompatActivity {
    public static final int NO_VALUE = 0;

}
