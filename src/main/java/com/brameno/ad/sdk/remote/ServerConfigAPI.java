/*
 * Fetches a master-level or app-level configuration JSON over HTTP on the JobRunner worker and
 * passes the body to ConfigParser through parseConfig, which also stores the raw string in the
 * shared RhythmAdParameters. isAppLevel decides which stored string is written and how failures
 * are handled. App-level failures fall back to parsing the stored master config. Master-level
 * failures either retry once with the proxy bypassed or report NETWORK_ERROR to the config
 * interface. The background job reads isAppLevel when it runs, so it must be set before
 * requestServerConfig is called.
 */
package com.brameno.ad.sdk.remote;

import com.brameno.ad.sdk.ProxySettings;
import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.config.RhythmServerConfigInterface;
import com.brameno.ad.sdk.parser.ConfigParser;
import com.brameno.ad.sdk.settings.RhythmAdParameters;
import com.brameno.ad.sdk.util.JobRunner;
import com.brameno.ad.sdk.util.NoAdReason;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ServerConfigAPI {
    /**
     * Kept from the constructor, but requestServerConfig reports to its own parameter instead of
     * this field.
     */
    public RhythmServerConfigInterface rhythmServerConfigInterface = null;
    public RhythmAdParameters rhythmAdParameters = null;
    private ConfigParser configParser;
    /**
     * Read by the worker job and by parseConfig at the time they run, not captured when the
     * request is submitted. When true, fetched bodies go to appConfigJsonString and failures fall
     * back to masterConfigJsonstring.
     */
    public boolean isAppLevel = false;

    public ServerConfigAPI(RhythmServerConfigInterface serverConfigInterface,
                               RhythmAdParameters rhythmAdParameters) {
        rhythmServerConfigInterface = serverConfigInterface;
        this.rhythmAdParameters = rhythmAdParameters;
        // The parser receives this instance as well as the parameters it fills.
        configParser = new ConfigParser(this, rhythmAdParameters);
    }

    // Request server configurations
    public final void requestServerConfig(final RhythmServerConfigInterface rhythmServerConfigInterface, final String url,
                                          final boolean bypassProxy) {
        // A url that Util.isNull rejects, or a missing listener, drops the request with no
        // callback at all.
        if (Util.isNull(url) || rhythmServerConfigInterface == null) {
            return;
        }
        // Network work runs on the shared JobRunner, so callbacks and parsing happen on its
        // thread, not the caller's.
        JobRunner.instance.submit(new Runnable() {
            @Override
            public void run() {
                String urlServer;
                HttpURLConnection httpURLConnection = null;
                try {

                    // The proxy bypass must be in place before openConnection so this connection
                    // is made without the proxy; finally undoes it, whether the fetch succeeds or
                    // fails.
                    if (bypassProxy && rhythmAdParameters != null) {
                        BrameNoAd mBrameNoAd = rhythmAdParameters.mBrameNoAd;
                        if (mBrameNoAd != null) {
                            ProxySettings.bypassProxy(mBrameNoAd.getContext(), mBrameNoAd);
                        }
                    }
                    urlServer = url;
                    // The url is reported to the listener before connecting, so it is logged even
                    // when the connection then fails.
                    rhythmServerConfigInterface.configLogMessage(url);
                    URL urlSession = new URL(urlServer);
                    httpURLConnection = (HttpURLConnection) urlSession.openConnection();
                    if (httpURLConnection != null) {
                        httpURLConnection.setRequestProperty("User-Agent", Util.userAgent);
                        httpURLConnection.setRequestProperty("cache_control", "no-transform");
                        httpURLConnection.connect();
                        int responseCode = httpURLConnection.getResponseCode();
                        RLog.d("==============responseCode "+responseCode);
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            // A fresh master config clears any stored app config string before the
                            // master body is parsed.
                            if (!isAppLevel) {
                                rhythmAdParameters.appConfigJsonString = "";
                            }
                            InputStream appConfigIn = new BufferedInputStream(
                                    httpURLConnection.getInputStream());
                            parseConfig(Util.convertStreamToString(appConfigIn));
                        } else {
                            // Issue in server respond
                            if (bypassProxy) {
                                if (isAppLevel) {
                                    parseConfig(RhythmAdParameters.getValidString(rhythmAdParameters.masterConfigJsonstring));
                                } else {
                                    rhythmServerConfigInterface.configError(NoAdReason.NETWORK_ERROR,  new String[]{"Reason", "ResponseCode",
                                            "ResponseCode", String.valueOf(responseCode), "URL", url,
                                            "Function", "requestServerConfig"});
                                }
                            } else {
                                // Issue in server respond , Second attempt for bypass proxy
                                if (isAppLevel) {
                                    parseConfig(RhythmAdParameters.getValidString(rhythmAdParameters.masterConfigJsonstring));
                                } else {
                                    // Request master config again bypassing the proxy
                                    RLog.d("-----------Failed to retrieve config, try bypass proxy now, isAppLevel: "+isAppLevel);
                                    // Submits a new job with bypassProxy true, which ends in the
                                    // branch above on another non-200 reply, so a master fetch is
                                    // tried at most twice.
                                    requestServerConfig(rhythmServerConfigInterface,url,true);
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    RLog.e("AdServer error ", e);
                    RLog.d("AdServer error "+url+" , "+isAppLevel);
                    // Connection and read failures follow the same app/master split as a bad
                    // status, but with no bypass retry. The master-level error carries the
                    // exception class name and message.
                    if(isAppLevel) {
                        parseConfig(RhythmAdParameters.getValidString(rhythmAdParameters.masterConfigJsonstring));
                    } else {
                        rhythmServerConfigInterface.configError(NoAdReason.NETWORK_ERROR,new String[]{"Reason",
                                "Exception", "Exception", e.getClass().getName(),
                                "ExceptionMessage", e.getMessage(), "Function",
                                "requestServerConfig"});
                    }
                } catch (Exception ex) {
                    RLog.e(ex, "AdServer error");
                    if (rhythmAdParameters != null && rhythmAdParameters.mBrameNoAd != null) {
                        rhythmAdParameters.mBrameNoAd.reportException(ex, "&Function=requestServerConfig");
                    }
                } finally {
                    if (bypassProxy && rhythmAdParameters != null) {
                        BrameNoAd mBrameNoAd = rhythmAdParameters.mBrameNoAd;
                        if (mBrameNoAd != null) {
                            ProxySettings.restoreProxy(mBrameNoAd.getContext(), mBrameNoAd);
                        }
                    }
                    // Disconnect runs after the proxy is restored and has its own catch, so a
                    // failure here is reported the same way and does not escape the job.
                    try {
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                    } catch (Exception ex) {
                        RLog.e(ex, "AdServer error");
                        if (rhythmAdParameters != null && rhythmAdParameters.mBrameNoAd != null) {
                            rhythmAdParameters.mBrameNoAd.reportException(ex, "&Function=requestServerConfig");
                        }

                    }
                }
            }
        });
    }

    //Receives the JSON string of app level or master level config
    // and parses it to save it in rhythmAdParameters
    public final void parseConfig(String configRecievedString) {
        // On an app-level fallback the master string arrives here and is stored as
        // appConfigJsonString before parsing, so both fields then hold the same text.
        if (isAppLevel) {
            //App level config
            rhythmAdParameters.appConfigJsonString = configRecievedString;
            configParser.parseConfig(RhythmAdParameters.getValidString(rhythmAdParameters.appConfigJsonString));
        }
        else {
            rhythmAdParameters.masterConfigJsonstring = configRecievedString;
            configParser.parseConfig(RhythmAdParameters.getValidString(rhythmAdParameters.masterConfigJsonstring));
        }
    }
}
