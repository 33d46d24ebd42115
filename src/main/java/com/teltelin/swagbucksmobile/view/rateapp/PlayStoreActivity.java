/*
 * Holds only the tag string RateAppActivity matches to open the store page.
 */
package com.teltelin.swagbucksmobile.view.rateapp;

public class PlayStoreActivity {
    public static final String TAG = "com.teltelin.swagbucksmobile.view.rateapp.PlayStoreActivity";
}
