/*
 * Opens the publisher link held in State as the DSM, after placeholder replacement. The work goes
 * through ExecutorUtil and then onto the main looper. There the URL is parsed as an intent URI,
 * falling back to a plain VIEW intent when parsing fails. Only ActivityNotFoundException is caught
 * around the launch.
 */
package com.nortafen.m2m.internal.actions;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.data.M2mConstants;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ExecutorUtil;

import java.net.URISyntaxException;

import org.json.JSONObject;

public class PublisherLinkActionHandler extends ActionHandler
{
	public static String	TAG = "inmarket." + PublisherLinkActionHandler.class.getCanonicalName();
	
	
	public PublisherLinkActionHandler(JSONObject json)
	{
		super(json);
	}
	
	
	public static String getTag()
	{
		return TAG;
	}
	

	@SuppressLint("InlinedApi")
	@Override
    public void execute(final ActionHandlerContext actionHandlerContext)
    {		
		// A null result does nothing: no task is queued.
		final String url = actionHandlerContext.replacePlaceholders(State.getInstance().getAndroidDsm());
		if(url != null)
		{
			ExecutorUtil.executeAction(new Runnable()
			{
				public void run()
				{
					final Context context = actionHandlerContext.getContext();
					new Handler(Looper.getMainLooper()).post(new Runnable()
					{
						public void run()
						{
							try
							{
								Intent intent = null;
							    try
								{
							        // A parse failure is logged and leaves intent null, which
							        // selects the fallback below.
							        intent = Intent.parseUri (url, 0);
								}
							    catch (URISyntaxException e)
								{
							        Log.warnThrowable (getTag(),"Unable to parse url " + url,e);
								}
							    if (intent == null)
							    {
							        // normal web URL
							        intent = new Intent ("android.intent.action.VIEW", Uri.parse(url));
							    }
							    intent.addCategory   (Intent.CATEGORY_BROWSABLE);
							    // Clearing the component and selector makes the system resolve the
							    // target by action, data and the browsable category, not by a
							    // component named in the URI.
							    intent.setComponent  (null);
							    intent.setSelector   (null);
							    if (M2mConstants.FEATURE_FLAG_ONE)
							    {
							    	// NEW_TASK is required to start an activity from a
							    	// non-Activity context; the flag also chooses whether the
							    	// existing task is cleared.
							    	intent.addFlags		 (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							    }
							    else
							    {
							    	intent.addFlags      (Intent.FLAG_ACTIVITY_NEW_TASK);
							    }
								context.startActivity(intent);
							}
							catch (ActivityNotFoundException anfe)
							{
								Log.warnThrowable(getTag(), "PublisherLinkActionHandler::handle() - Unable to find activity for publisher link " + url, anfe);
							}
						}
					});
				}
			});
		}
    }
}
