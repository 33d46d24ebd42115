/*
 * A mutable record of rank, title, start and end times, and label, exposed through getters and
 * setters. Ordering uses only the rank through z.h, while equality and hashing use all five
 * fields, so records with equal rank may still be unequal.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.privonor.sdk.internal.z;

/**
 * Record ordered by its rank.
 */
public final class SortableRecord extends RecordBase implements Comparable {

	public int rank;
	public String title;
	public long startTime;
	public long endTime;
	public String label;

	public final String getLabel() {
		return label;
	}

	public final void setRank(int value) {
		rank = value;
	}

	public final void setStartTime(long value) {
		startTime = value;
	}

	@Override
	public final int compareTo(@NonNull Object other) {
		// Throws ClassCastException when compared with anything other than a SortableRecord.
		SortableRecord record = (SortableRecord) other;
		int result = z.h(rank, record.rank);
		return result;
	}

	public final void setLabel(String value) {
		label = value;
	}

	public final int getRank() {
		return rank;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		else if (other != null) {
			Class otherClass;
			otherClass = other.getClass();
			// Requires the exact class; the strings are compared through z.D after the three
			// numeric fields match.
			if (SortableRecord.class == otherClass) {
				SortableRecord record = (SortableRecord) other;
				if (rank != record.rank) {
					return false;
				}
				else if (startTime != record.startTime) {
					return false;
				}
				else if (endTime != record.endTime) {
					return false;
				}
				else if (!z.D(title, record.title)) {
					return false;
				}
				else {
					return z.D(label, record.label);
				}
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}

	public final void setEndTime(long value) {
		endTime = value;
	}

	public final void setTitle(String value) {
		title = value;
	}

	public final String getTitle() {
		return title;
	}

	@Override
	public final int hashCode() {
		// This is the usual multiply-by-31 chain over rank, title, startTime, endTime and label,
		// with null strings counted as 0 and each long folded as high xor low. For example, rank 2
		// with null strings and zero times gives 62, then 1922, then 59582, and returns 1847042.
		int partial = rank * 31;
		String text = title;
		int labelHash = 0;
		int hash;
		if (text != null) {
			hash = text.hashCode();
		}
		else {
			hash = 0;
		}

		hash = (hash + partial) * 31;
		long time = startTime;
		partial = (int) (time ^ time >>> 32);
		time = endTime;
		hash = (hash + partial) * 31 + (int) (time ^ time >>> 32);
		text = label;
		if (text != null) {
			labelHash = text.hashCode();
		}

		return hash * 31 + labelHash;
	}

	public final long getStartTime() {
		return startTime;
	}

	public final long getEndTime() {
		return endTime;
	}

	@Override
	@NonNull
	public final String toString() {
		return super.toString();
	}
}
