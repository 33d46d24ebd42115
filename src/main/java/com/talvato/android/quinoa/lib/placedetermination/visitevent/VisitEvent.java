/*
 * Wraps a VisitDetails with an event id, a numeric type, a timestamp and an offset from GMT, plus
 * user and app ids, as a Serializable object whose fields Gson maps to snake_case JSON keys. The
 * constructor fixes the first five fields, and userId and appId are filled in afterwards through
 * their setters. equals and hashCode compare the nested details through VisitDetails.equals, so
 * its non-serialized fields count too.
 */
package com.talvato.android.quinoa.lib.placedetermination.visitevent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VisitEvent implements Serializable
{
	@SerializedName(value = "event_id")
	private String eventId;

	@SerializedName(value = "event_type")
	private int eventType;

	@SerializedName(value = "event_time")
	private long eventTime;

	@SerializedName(value = "seconds_from_gmt")
	private long secondsFromGmt;

	@SerializedName(value = "details")
	private VisitDetails details;

	@SerializedName(value = "user_id")
	private String userId;

	@SerializedName(value = "app_id")
	private String appId;

	/**
	 * userId and appId are not parameters here and stay null until setUserId and setAppId are
	 * called.
	 */
	public VisitEvent(String eventId, int eventType, long eventTime, long secondsFromGmt, VisitDetails details)
	{
		this.eventId = eventId;
		this.eventType = eventType;
		this.eventTime = eventTime;
		this.secondsFromGmt = secondsFromGmt;
		this.details = details;
	}

	public String getAppId()
	{
		return appId;
	}

	public VisitDetails getDetails()
	{
		return details;
	}

	public String getEventId()
	{
		return eventId;
	}

	public long getEventTime()
	{
		return eventTime;
	}

	public int getEventType()
	{
		return eventType;
	}

	public long getSecondsFromGmt()
	{
		return secondsFromGmt;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setAppId(String appId)
	{
		this.appId = appId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		VisitEvent that = (VisitEvent) o;

		// The primitive fields are compared with != first, before the null-aware object
		// comparisons.
		if (eventType != that.eventType)
		{
			return false;
		}
		if (eventTime != that.eventTime)
		{
			return false;
		}
		if (secondsFromGmt != that.secondsFromGmt)
		{
			return false;
		}
		if (eventId != null ? !eventId.equals(that.eventId) : that.eventId != null)
		{
			return false;
		}
		if (details != null ? !details.equals(that.details) : that.details != null)
		{
			return false;
		}
		if (userId != null ? !userId.equals(that.userId) : that.userId != null)
		{
			return false;
		}
		return appId != null ? appId.equals(that.appId) : that.appId == null;
	}

	@Override
	public int hashCode()
	{
		int result = eventId != null ? eventId.hashCode() : 0;
		result = 31 * result + eventType;
		// Folds the 64-bit value into 32 bits by XOR-ing its high and low halves, as Long.hashCode
		// does. For example, eventTime 1L<<32 contributes 1, and secondsFromGmt -1 gives
		// 0xFFFFFFFF00000000, which casts to 0.
		result = 31 * result + (int) (eventTime ^ (eventTime >>> 32));
		result = 31 * result + (int) (secondsFromGmt ^ (secondsFromGmt >>> 32));
		result = 31 * result + (details != null ? details.hashCode() : 0);
		result = 31 * result + (userId != null ? userId.hashCode() : 0);
		result = 31 * result + (appId != null ? appId.hashCode() : 0);
		return result;
	}

	@Override
	public String toString()
	{
		return "VisitEvent{" +
				"eventId='" + eventId + '\'' +
				", eventType=" + eventType +
				", eventTime=" + eventTime +
				", secondsFromGmt=" + secondsFromGmt +
				", details=" + details +
				", userId='" + userId + '\'' +
				", appId='" + appId + '\'' +
				'}';
	}
}
