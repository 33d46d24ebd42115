/*
 * Holds a consumer key and a consumer secret as public static string constants.
 */
package com.teltelin.swagbucksmobile.model.constants;

public class SocialConstant {

    public static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";
    public static final String CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";

}
