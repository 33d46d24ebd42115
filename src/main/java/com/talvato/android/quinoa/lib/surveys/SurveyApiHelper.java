/*
 * Chooses sandbox or production credentials by checking whether the configured survey-availability
 * endpoint contains "sandbox", and turns an int array into a string. getAccessId and getSK both
 * read the endpoint again on each call, so their choices always match the current setting.
 */
package com.talvato.android.quinoa.lib.surveys;

import com.talvato.android.quinoa.lib.QuinoaSettingsManager;

import androidx.annotation.VisibleForTesting;

/**
 * A helper for the Quinoa API
 */
public class SurveyApiHelper {

    private final static String ACCESSID = "ACCESS_ID_PLACEHOLDER";
    private final static String SACCESSID = "SANDBOX_ACCESS_ID_PLACEHOLDER";

    private int otherNum = 1;
    private int num = 3;


    private final static int[] productionKeyCodes = new int[]{
            0};

    private final static int [] sandboxKeyCodes = new int[]{
            0};

    /**
     * Return the base Url of available surveys
     * @return result
     */
    @VisibleForTesting
    public String getBaseUrl() {
        return QuinoaSettingsManager.getInstance().getSurveyAvailabilityEndpoint();
    }


    /**
     * Return the AccessId
     * @return accessId
     */
    @VisibleForTesting
    public String getAccessId() {
        if (getBaseUrl().contains("sandbox")) {
            return SACCESSID;
        } else {
            return ACCESSID;
        }
    }

    /**
     * Returns the API key array
     * @return int[] result
     */
    @VisibleForTesting
    public int[] getSK() {
        if (getBaseUrl().contains("sandbox")) {
            return sandboxKeyCodes;
        } else {
            return productionKeyCodes;
        }
    }

    public String useSK(int[] SK) {
        String API = "";
        for (int i = 0; i < SK.length; i++) {
            // The shift amount is (otherNum + i) % num, which cycles 1, 2, 0, 1 and so on. For
            // example, a value of 130 at index 0 is shifted right by 1 to give char code 65. An
            // empty array gives an empty string.
            API += (char) (SK[i] >> ((otherNum + i) % num));
        }
        return API;
    }
}
