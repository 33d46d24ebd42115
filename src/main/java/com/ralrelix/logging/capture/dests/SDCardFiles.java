package com.ralrelix.logging.capture.dests;

import android.content.Context;
import android.os.Environment;

import com.ralrelix.logging.capture.LogCapture;
import com.ralrelix.logging.capture.LogDest;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Writes lines to files in external storage, starting a new file every 6 hours and deleting old
 * "log" files when opening.
 */
public class SDCardFiles
implements LogDest {

	private static final String LOG_TAG = "File Logging";

	private static final int HOURS_IN_SINGLE_LOG_FILE = 6;
	private static final int DAYS_OF_LOGS_TO_KEEP = 4;

	public static byte[] lineSeparatorBytes;
	static {
		try {
			lineSeparatorBytes = System.getProperty("line.separator").getBytes("UTF8");
		} catch (UnsupportedEncodingException e) {
			// should never happen
		}
	}

	public static String logFilePrefix() {
		return "log";
	}

	public Context appContext;

	public Object lock = new Object();

	public OutputStream output;

	public long openedAt;

	public SDCardFiles(Context context) {
		this.appContext = context.getApplicationContext();
		// If no usable directory is found, output stays null and logLine drops lines.
		this.open();
	}

	private void close() {
		synchronized (this.lock) {
			if (this.output != null) {
				try {
					this.output.close();
				} catch (IOException ignore) {
					// maybe log it?
				} finally {
					this.output = null;
				}
			}
		}
	}

	private void open() {
		File logDir = this.getLogDir();
		if (logDir != null) {
			this.deleteOldLogs(logDir);
			File logFile = this.newLogFile(logDir);
			synchronized (this.lock) {
				try {
					this.output = new BufferedOutputStream(new FileOutputStream(logFile, true));
					this.openedAt = System.currentTimeMillis();
					this.lock.notifyAll();
				} catch (IOException e) {
				}
			};
		}
	}

	private void reopen() {
		this.close();
		this.open();
	}

	public void deleteOldLogs(File logDir) {
		if (logDir == null) return; // not allowed
		try {
			int deadline = 24 * 60 * 60 * 1000 * DAYS_OF_LOGS_TO_KEEP;
			for (File file : logDir.listFiles()) {
				if (file.isHidden() || file.isDirectory()) continue;
				// Only names starting with the "log" prefix are considered; other files are left
				// alone.
				if (!file.getName().startsWith(logFilePrefix())) continue;
				if (file.lastModified() < System.currentTimeMillis() - deadline) {
					file.delete();
				}
			}
		} catch (Exception ignore) {
			return;
		}
	}

	public File getLogDir() {
		String mediaState = Environment.getExternalStorageState();
		File mediaDir = Environment.getExternalStorageDirectory();
		if (mediaDir == null) return null;
		File logDir = new File(mediaDir, this.getLogFolderName());
		logDir.mkdirs(); // try
		if (!logDir.exists()) return null;
		// The probe name uses millis % 1000, so it is one of test-0 to test-999.
		File testFile = new File(logDir, "test-" + System.currentTimeMillis()%1000);
		try {
			if (testFile.exists() || testFile.canWrite()) {
				// all good
			} else {
				testFile.createNewFile();
				if (!testFile.canWrite()) {
				}
				testFile.delete();
			}
		} catch (IOException e) {
			return null;
		}
		if (!logDir.canWrite()) {
		}
		return logDir;
	}

	public File newLogFile(File logDir) {
		long time = System.currentTimeMillis();
		time /= 1000; // change to seconds
		time /= 60; // change to minutes
		// The name is minutes since the epoch. Two opens within the same minute reuse one name,
		// and the stream is opened in append mode so earlier lines are kept.
		return new File(logDir, logFilePrefix() + "-" + time);
	}

	/**
	 * 6 hours is 21,600,000 ms after openedAt.
	 */
	public void rotateIfExpired() {
		// time we started this file
		long expireCheck = this.openedAt;
		// change to expiration time
		expireCheck += (HOURS_IN_SINGLE_LOG_FILE * 60 * 60 * 1000); // hours to millis
		// now we can check against the wall clock
		if (expireCheck < System.currentTimeMillis()) {
			// file has expired, so roll over to a new one
			synchronized (this.lock) {
				this.reopen();
			}
		}
	}

	@Override
	public void flush() {
		synchronized (this.lock) {
			if (this.output != null) {
				try {
					this.output.flush();
				} catch (IOException e) {
					// what is an appender gonna do?
				}
			}
		}
	}

	public String getLogFolderName() {
		if (this.appContext == null) return "gimbal-logs";
		return appContext.getPackageName();
	}

	@Override
	public void logLine(String line) {
		if (this.output != null && line != null) {
			synchronized (this.lock) {
				if (this.output == null) return;
				try {
					byte[] data = line.getBytes("UTF8");
					this.output.write(data);
					this.output.write(lineSeparatorBytes);
					// Each line is flushed at once. After an IOException a new file is opened and
					// that line is not rewritten.
					this.output.flush();
				} catch (UnsupportedEncodingException e) {
					// ignore
				} catch (IOException e) {
					this.reopen();
				}
			}
		}
	}

	@Override
	public void roll() {
		synchronized (this.lock) {
			if (this.output != null) {
				this.reopen();
			}
		}
	}

	@Override
	public void shutdown() {
		this.close();
	}

	@Override
	public boolean log(LogCapture.LogEntry entry) {
		// Always accepts the entry; this only triggers rotation.
		if (this.output != null) {
			this.rotateIfExpired();
		}
		return true;
	}

	public void enable(boolean enable) {
		try {
			this.close();
			if (enable) {
				this.open();
			}
		} catch (Exception ignore) {
			// ignore
		}
	}

}
