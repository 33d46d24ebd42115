/*
 * Holds the string keys the SDK uses to name reporting settings, UI view tags, validator and proxy
 * options, the ad duration and a bridge value, plus default values for the exception report URL
 * and its enabled flag.
 */
package com.brameno.ad.sdk.util;

public final class RhythmConstants {
	
	public static String USERREPORTENABLED = "userReportEnabled";
	public static String USERREPORTURL = "userReportUrl";
	public static String EXREPORTENABLED = "exReportEnabled";
	public static String EXREPORTURL = "exReportUrl";
    public static String ENABLE_SERVER_IO_VALIDATOR = "enableServerIOValidator";

	//UI Constants:
	public static String UI_TAG_AD_WEBVIEW = "adWebView";
	public static String UI_TAG_SKIP_WEBVIEW = "skipWebView";
	public static String UI_TAG_TIMER_WEBVIEW = "timerWebView";
	public static String SERVER_IO_VALIDATOR_URL = "serverIOValidatorUrl";
    public static String VALIDATOR_EXPIRE_TIME = "validatorExpireTime";
	public static String EXREPORTSIZELIMIT = "exReportSizeLimit";
	public static String BYPASS_PROXY = "bypassProxy";

    //Properties
    public static String DEFAULT_EXREPORTURL = "http://events.example/collect/img";
    /**
     * The default is the text "true" rather than a boolean, so it is handled like any other string
     * setting.
     */
    public static String DEFAULT_EXREPORTENABLED = "true";
    public static String AD_DURATION = "adDuration";

    //Bridgekeys
    public static String SKIPPABLE_BRIDGE_KEY = "skippable";
}
