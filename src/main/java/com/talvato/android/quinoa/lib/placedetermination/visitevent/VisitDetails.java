/*
 * Holds one visit's position, accuracy, type and arrival/departure strings as a Serializable value
 * object. Six fields carry Gson @SerializedName keys, and the other four (correlation id, detect
 * type, label, user note) are marked @Exclude instead. The constructor sets all ten fields, and
 * three of the excluded ones can be replaced later through setters. equals, hashCode and toString
 * cover every field.
 */
package com.talvato.android.quinoa.lib.placedetermination.visitevent;

import com.google.gson.annotations.SerializedName;
import com.talvato.android.quinoa.lib.helpers.gson.Exclude;

import java.io.Serializable;

public class VisitDetails implements Serializable
{
	@SerializedName(value = "latitude")
	private Double latitude;

	@SerializedName(value = "longitude")
	private Double longitude;

	@SerializedName(value = "accuracy")
	private String accuracy;

	@SerializedName(value = "type")
	private String type;

	/**
	 * The JSON key is "arrival", not the field name, so renaming the field leaves the wire format
	 * unchanged. departureTime below maps to "departure" the same way.
	 */
	@SerializedName(value = "arrival")
	private String arrivalTime;

	@SerializedName(value = "departure")
	private String departureTime;

	@Exclude
	private String correlationId;

	@Exclude
	private String detectType;

	@Exclude
	private String label;

	@Exclude
	private String userNote;

	/**
	 * Takes all ten fields in declaration order. Any of them may be null, since every comparison
	 * and hash below checks for null first.
	 */
	public VisitDetails(Double latitude, Double longitude, String accuracy, String type, String arrivalTime, String departureTime,
	                    String correlationId, String detectType, String label, String userNote)
	{
		this.latitude = latitude;
		this.longitude = longitude;
		this.accuracy = accuracy;
		this.type = type;
		this.arrivalTime = arrivalTime;
		this.departureTime = departureTime;
		this.correlationId = correlationId;
		this.detectType = detectType;
		this.label = label;
		this.userNote = userNote;
	}

	public String getAccuracy()
	{
		return accuracy;
	}

	public String getArrivalTime()
	{
		return arrivalTime;
	}

	public String getCorrelationId()
	{
		return correlationId;
	}

	public String getDepartureTime()
	{
		return departureTime;
	}

	public String getDetectType()
	{
		return detectType;
	}

	public String getLabel()
	{
		return label;
	}

	public Double getLatitude()
	{
		return latitude;
	}

	public Double getLongitude()
	{
		return longitude;
	}

	public String getType()
	{
		return type;
	}

	public String getUserNote()
	{
		return userNote;
	}

	/**
	 * Only correlationId, label and userNote have setters, so the other seven fields are fixed
	 * once constructed. Changing any of these three changes hashCode, so an instance should not be
	 * mutated while it is a key in a hash-based collection.
	 */
	public void setCorrelationId(String correlationId)
	{
		this.correlationId = correlationId;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public void setUserNote(String userNote)
	{
		this.userNote = userNote;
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

		VisitDetails that = (VisitDetails) o;

		// Latitude and longitude compare with Double.equals, so NaN equals NaN, but 0.0 and -0.0
		// differ. Two nulls count as equal.
		if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
		{
			return false;
		}
		if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
		{
			return false;
		}
		if (accuracy != null ? !accuracy.equals(that.accuracy) : that.accuracy != null)
		{
			return false;
		}
		if (type != null ? !type.equals(that.type) : that.type != null)
		{
			return false;
		}
		if (arrivalTime != null ? !arrivalTime.equals(that.arrivalTime) : that.arrivalTime != null)
		{
			return false;
		}
		if (departureTime != null ? !departureTime.equals(that.departureTime) : that.departureTime != null)
		{
			return false;
		}
		if (correlationId != null ? !correlationId.equals(that.correlationId) : that.correlationId != null)
		{
			return false;
		}
		if (detectType != null ? !detectType.equals(that.detectType) : that.detectType != null)
		{
			return false;
		}
		if (label != null ? !label.equals(that.label) : that.label != null)
		{
			return false;
		}
		return userNote != null ? userNote.equals(that.userNote) : that.userNote == null;
	}

	@Override
	public int hashCode()
	{
		// Folds each field's hash with the factor 31, in the same order that equals checks the
		// fields, with null contributing 0. For example, an instance with every field null hashes
		// to 0.
		int result = latitude != null ? latitude.hashCode() : 0;
		result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
		result = 31 * result + (accuracy != null ? accuracy.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (arrivalTime != null ? arrivalTime.hashCode() : 0);
		result = 31 * result + (departureTime != null ? departureTime.hashCode() : 0);
		result = 31 * result + (correlationId != null ? correlationId.hashCode() : 0);
		result = 31 * result + (detectType != null ? detectType.hashCode() : 0);
		result = 31 * result + (label != null ? label.hashCode() : 0);
		result = 31 * result + (userNote != null ? userNote.hashCode() : 0);
		return result;
	}

	@Override
	public String toString()
	{
		return "VisitDetails{" +
				"latitude=" + latitude +
				", longitude=" + longitude +
				", accuracy='" + accuracy + '\'' +
				", type='" + type + '\'' +
				", arrivalTime='" + arrivalTime + '\'' +
				", departureTime='" + departureTime + '\'' +
				", correlationId='" + correlationId + '\'' +
				", detectType='" + detectType + '\'' +
				", label='" + label + '\'' +
				", userNote='" + userNote + '\'' +
				'}';
	}
}
