/*
 * Performs one ad request on whatever thread runs it. It opens the connection through the shared
 * RhythmAdServerAPI, applies the configured read timeout and connects. On HTTP 200 it hands the
 * buffered body to the API's processResponse for parsing. Any other status, and any exception
 * thrown, is reported to the listener through dataNotLoaded with AD_SERVER_ERROR. A connection
 * that was opened is disconnected in the finally block.
 */
package com.brameno.ad.sdk.remote;

import com.brameno.ad.sdk.util.NoAdReason;
import com.brameno.ad.sdk.util.RLog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class AdRequestRunnable implements Runnable
{
	final RhythmAdServerAPI api;
	final String validUrlFinal;
	final RhythmAdServerInterface adServerInterface;
	final String url;

	public AdRequestRunnable(RhythmAdServerAPI api, String validUrlFinal,
			RhythmAdServerInterface adServerInterface, String url) 
	{
		this.api = api;
		this.validUrlFinal = validUrlFinal;
		this.adServerInterface = adServerInterface;
		this.url = url;
	}

	@Override
	public void run()
	{			
		HttpURLConnection urlConnection = null;
		try
		{
			RLog.d("buildRequestUrl================ " + validUrlFinal);

			long requestSendTime = System.currentTimeMillis();
			// getUrlConnection returns null for an empty url or a failed open; in the failure case
			// it has already reported dataNotLoaded, so a null here ends the run with no second
			// report.
			urlConnection = (HttpURLConnection) api.getUrlConnection(validUrlFinal, adServerInterface);
			if(urlConnection != null){
				
				// read timeout from the ad parameters
				urlConnection.setReadTimeout((int) api.rhythmAdParameters.adRequestTimeOut);	
				
				urlConnection.connect();
				
				long requestReceiveTime = System.currentTimeMillis();
				int statusCode = urlConnection.getResponseCode();
				if (statusCode == 200)
				{
					InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
					api.processResponse(inputStream, validUrlFinal);
				}
				else
				{
					RLog.e("AdServer error: unexpected server status of %d", statusCode);
					if (adServerInterface != null)
					{
						// The debug array alternates name and value; a 503, for example, gives
						// Reason, ResponseCode=503, ResponseCode, 503, URL and the request url,
						// then Function and executeAdRequest.
						adServerInterface.dataNotLoaded(NoAdReason.AD_SERVER_ERROR, new String[]{"Reason", "ResponseCode="+statusCode, "ResponseCode", String.valueOf(statusCode), "URL", validUrlFinal, "Function", "executeAdRequest"});
					}
				}
			}
		}
		catch (IOException ex)
		{
			RLog.e(ex,"AdServer error");
			if (adServerInterface != null)
			{
				// I/O failures reach only the listener, while the general catch below also passes
				// the exception to mBrameNoAd; both catches report the url field, not
				// validUrlFinal.
				adServerInterface.dataNotLoaded(NoAdReason.AD_SERVER_ERROR, new String[]{"Reason", "Exception", "Exception", ex.getClass().getName(),"ExceptionMessage", ex.getMessage(), "URL", url, "Function", "executeAdRequest"});
			}
		}
		catch (Exception e)
		{				
			RLog.e(e,"AdServer error");
			if (adServerInterface != null)
			{
				adServerInterface.dataNotLoaded(NoAdReason.AD_SERVER_ERROR, new String[]{"Reason", "Exception", "Exception", e.getClass().getName(),"ExceptionMessage", e.getMessage(), "URL", url, "Function", "executeAdRequest"});
			}
			if (api.rhythmAdParameters != null && api.rhythmAdParameters.mBrameNoAd != null)
			{
				api.rhythmAdParameters.mBrameNoAd.reportException(e, "&Function=executeAdRequest");
			}
		}
		finally
		{						
			if (urlConnection != null)
			{
				try
				{
					urlConnection.disconnect();
				}
				catch (Exception e)
				{
					RLog.e(e,"AdServer error");
					if (api.rhythmAdParameters != null && api.rhythmAdParameters.mBrameNoAd != null)
					{
						api.rhythmAdParameters.mBrameNoAd.reportException(e, "&Function=executeAdRequest");
					}

				}
			}
		}
	}
}
