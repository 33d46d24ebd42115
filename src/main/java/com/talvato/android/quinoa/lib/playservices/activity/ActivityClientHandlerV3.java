/*
 * Starts and stops activity-recognition updates that are delivered to a caller-supplied
 * PendingIntent, using the ActivityRecognitionClient obtained from QuinoaContext. Starting first
 * checks a runtime permission chosen by SDK level; without it, only a warning is traced and no
 * event is logged. A failed request task is reported through GeneralEventLogger as a
 * connection-failure event. Stopping skips the permission check, and getInstance lazily builds one
 * shared instance.
 */
package com.talvato.android.quinoa.lib.playservices.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.events.GenericEventData;
import com.talvato.android.quinoa.lib.permissions.PermissionUtils;

import java.util.Date;

/**
 * Activity handler; its permission check uses activity recognition (fine location before Android Q), while LocationClientHandlerV3 checks
 * coarse location.
 */
public class ActivityClientHandlerV3 implements IActivityClientHandler
{
	private static final Tracer TRACER = new Tracer(ActivityClientHandlerV3.class.getSimpleName());
	private static ActivityClientHandlerV3 theInstance;
	private static final Object INSTANCE_LOCK = new Object();

	private final PermissionUtils permissionUtils;
	private final GeneralEventLogger generalEventLogger;

	/**
	 * The constructor is public, so instances with other PermissionUtils or logger objects can be
	 * built apart from the shared one that getInstance returns.
	 */
	public ActivityClientHandlerV3(PermissionUtils permissionUtils, GeneralEventLogger generalEventLogger)
	{
		this.permissionUtils = permissionUtils;
		this.generalEventLogger = generalEventLogger;
	}

	/**
	 * Double-checked lazy creation: the unlocked null check skips locking once the instance
	 * exists, and the second check inside the lock stops two racing threads from both constructing
	 * one.
	 */
	public static IActivityClientHandler getInstance()
	{
		if (theInstance == null)
		{
			synchronized (INSTANCE_LOCK)
			{
				if (theInstance == null)
				{
					theInstance = new ActivityClientHandlerV3(new PermissionUtils(), GeneralEventLogger.INSTANCE);
				}
			}
		}

		return theInstance;
	}

	@Override
	public void startMonitoringActivity(QuinoaContext context, long intervalMillis, PendingIntent pendingIntent)
	{
		if (hasLocationPermission(context))
		{
			TRACER.trace("Start activity monitoring via PendingIntent: " + pendingIntent + " at interval " + intervalMillis + "ms");

			context.getActivityRecognitionClient().requestActivityUpdates(intervalMillis, pendingIntent)
					.addOnFailureListener(new OnFailureListener()
					{
						@Override
						public void onFailure(@NonNull Exception e)
						{
							// The exception itself is dropped; only a timestamped
							// GOOGLE_CLIENT_CONNECTION_FAILED event is logged.
							generalEventLogger.log(new GenericEventData(new Date(), EventTypes.GOOGLE_CLIENT_CONNECTION_FAILED), false);
						}
					});
		}
		else
		{
			TRACER.traceWarning("User has not granted activity permission.");
		}
	}

	@Override
	public void stopMonitoringActivity(QuinoaContext context, PendingIntent pendingIntent)
	{
		TRACER.trace("Stop activity monitoring via PendingIntent: " + pendingIntent);
		context.getActivityRecognitionClient().removeActivityUpdates(pendingIntent);
	}

	/**
	 * From Android Q on, activity updates are gated on ACTIVITY_RECOGNITION, and on older releases
	 * the check falls back to ACCESS_FINE_LOCATION.
	 */
	private boolean hasLocationPermission(QuinoaContext context)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
		{
			return permissionUtils.isPermissionGranted(context.getContext(), Manifest.permission.ACTIVITY_RECOGNITION);
		}
		return permissionUtils.isPermissionGranted(context.getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
	}
}
