/*
 * Holds a file's path together with its text, read once at construction, and passes both through
 * an Android Parcel; the reported length is the text's character count, not the size on disk.
 */
package com.talvato.android.quinoa.lib.thirdparty.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ProcFile extends File implements Parcelable {

	public final String content;

	public ProcFile(String fileName) throws IOException {
		super(fileName);
		this.content = readFile(fileName);
	}

	/**
	 * Reads the path and then the content, the same order in which writeToParcel writes them.
	 */
	public ProcFile(Parcel in) {
		super(in.readString());
		this.content = in.readString();
	}

	public static String readFile(String fileName) throws IOException {
		BufferedReader reader = null;
		try {
			StringBuilder buf = new StringBuilder();
			reader = new BufferedReader(new FileReader(fileName));
			String str;
			// Joins lines with a single newline and drops any trailing line terminator, so
			// "a\nb\n" becomes "a\nb"; an empty file gives an empty string.
			boolean addNewLineBeforeLine = false;
			while ((str = reader.readLine()) != null) {
				if (addNewLineBeforeLine) {
					buf.append("\n");
				}
				buf.append(str);
				addNewLineBeforeLine = true;
			}
			return buf.toString();
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public long length() {
		return content.length();
	}

	@Override
	public void writeToParcel(Parcel dest, int i) {
		dest.writeString(getAbsolutePath());
		dest.writeString(content);
	}

	public static final Creator<ProcFile> CREATOR = new Creator<ProcFile>() {
		@Override
		public ProcFile createFromParcel(final Parcel source) {
			return new ProcFile(source);
		}

		@Override
		public ProcFile[] newArray(final int size) {
			return new ProcFile[size];
		}
	};
}
