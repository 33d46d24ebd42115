package com.ralrelix.logging.capture.dests;

import android.content.Context;

import com.ralrelix.logging.capture.LogCapture;
import com.ralrelix.logging.capture.LogDest;
import com.ralrelix.logging.capture.rest.Requester;
import com.ralrelix.logging.capture.rest.RestException;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Buffers lines in timestamped files under the app's data dir, then uploads them oldest first on a
 * background thread and deletes each one after sending.
 */
public class Upload
implements LogDest, Runnable {

	private static final String LOG_TAG = "----- Log Debug";

	private static final String prefix = "debug-";
	private static final String extension = ".txt";

	public static String lineSeparator = System.getProperty("line.separator");

	private Context appContext;
	private String appId;
	private String appInstance;
	private Writer current;
	private List<Long> fileTimes;
	private String host;
	private Object lock = new Object();
	private Set<String> loggers = new HashSet<String>();
	private String authToken;
	private Thread thread;

	public Upload(Context context, String host, String token, String appId,
			String appName) {
		this.appContext = context.getApplicationContext();
		this.host = host;
		this.authToken = token;
		this.setAppInfo(appId, appName);
	}

	/**
	 * Keeps fileTimes ascending and unique: if the newest time equals now, it steps forward 1 ms
	 * at a time. Callers load fileTimes first.
	 */
	private synchronized File addFile() throws IOException {
		this.closeCurrent();
		long newTime = System.currentTimeMillis();
		// make sure we can sort these properly so tack on milliseconds
		while (this.fileTimes.size() > 0) {
			long lastTime = this.fileTimes.get(this.fileTimes.size() - 1);
			if (lastTime != newTime) {
				// found an older file, all set
				break;
			}
			// might be a duplicate, try the next millisecond
			newTime++;
		}
		// got a good, unique name, save it in order
		this.fileTimes.add(newTime);
		return this.getFile(newTime);
	}

	private void closeCurrent()
			throws IOException {
		if (this.current != null) {
			this.current.close();
		}
		this.current = null;
	}

	/** Get or create a writable file for logs */
	private synchronized Writer getCurrent()
			throws IOException {
		if (this.current == null) {
			// get the list of files, which will create a directory if needed
			this.getFileTimes();
			if (this.fileTimes.size() > 0) {
				// append to the tail of the list
				File file = this.getFile(this.fileTimes.get(this.fileTimes.size() - 1));
				// Appends to the newest existing file, so output continues across restarts.
				this.current = new FileWriter(file, true);
			} else {
				File file = this.addFile();
				this.current = new FileWriter(file);
			}
		}
		return this.current;
	}

	/** Get a directory that the files should be or will be located in */
	private File getDebugDir()
			throws IOException {
		// memory storage
		File dir = new File(this.appContext.getApplicationInfo().dataDir + "/debug-logs");
		dir.mkdirs();
		if (!dir.exists()) {
			throw new IOException("Couldn't create debug dir at: " + dir.getAbsolutePath());
		}
		return dir;
	}

	/** Get the file associated with a specific instant of time */
	private File getFile(long time)
			throws IOException {
		File dir = this.getDebugDir();
		return new File(dir, prefix + time + extension);
	}

	/**
	 * Scans the debug directory for files matching the naming pattern and
	 * caches a sorted, in-memory list of the timestamp values from the filenames.
	 */
	private synchronized List<Long> getFileTimes()
			throws IOException {
		if (this.fileTimes == null) {
			List<Long> fileTimes = new ArrayList<Long>();
			// read through the directory looking for files that point to the
			// same time
			File dir = this.getDebugDir();
			File[] files = dir.listFiles();
			if (files != null) {
				for (File file : files) {
					System.out.println(file.getAbsolutePath() + ": " + file.length());
					String name = file.getName();
					if (name.startsWith(prefix) && name.endsWith(extension)) {
						String stamp = name.substring(prefix.length());
						stamp = stamp.substring(0, name.length() - prefix.length() - extension.length());
						try {
							fileTimes.add(Long.parseLong(stamp));
						} catch (NumberFormatException nan) {
							// ignore that one
						}
					}
				}
			}
			Collections.sort(fileTimes);
			this.fileTimes = fileTimes;
		}
		return this.fileTimes;
	}

	/**
	 * Builds the url that log files for this app instance are uploaded to.
	 */
	private String getUrl() {
		return "https://" + this.host + "/log/" + this.appId + "/" + this.appInstance + "/";
	}

	/**
	 * At most one upload thread runs. run() clears the field under the same lock, so a later flush
	 * can start another.
	 */
	public void startUploadThread() {
		synchronized (this.lock) {
			try {
				if (this.thread == null) {
					this.thread = new Thread(this, "Debug Upload");
					this.thread.start();
				}
			} finally {
			}
		}
	}

	public void sendFile(File file)
			throws IOException, RestException {
		Requester requester = new Requester();
		int maxRetries = 1000;
		requester.setLogOptions(false, false, maxRetries, true);
		requester.setExtraHeader("token", this.authToken);
		requester.put(this.getUrl(), file, "text/plain");
	}

	@Override
	public void flush() {
		try {
			this.getCurrent().flush();
			this.startUploadThread();
		} catch (IOException e) {
		}
	}

	/**
	 * Returns the oldest file. If it is the only file and non-empty, a new file is started first
	 * so later writes don't land in the file being uploaded. A lone empty file gives null.
	 */
	public synchronized File getUploadable()
			throws IOException {
		File file = null;
		this.getFileTimes();
		if (this.fileTimes.size() == 0) {
			// no files available
			return null;
		}
		// first file is always the best choice
		file = this.getFile(this.fileTimes.get(0));
		if (this.fileTimes.size() == 1) {
			// this is the only file, don't return it unless it's non-empty
			if (file.length() == 0) {
				return null;
			}
			// there's another file we can use for saving, close this one and
			// start...
			this.addFile();
			// ...then this one becomes accessible in the list
		}
		// if there are multiple files, then we've rolled over and will use this
		// one now
		return file;
	}

	@Override
	public boolean log(com.ralrelix.logging.capture.LogCapture.LogEntry entry) {
		// An empty logger set accepts every logger.
		return this.loggers.size() == 0 || this.loggers.contains(entry.getLogger());
	}

	@Override
	public void logLine(String line) {
		if (line == null) return;
		try {
			synchronized (this) {
				Writer writer = this.getCurrent();
				writer.append(line);
				writer.append(lineSeparator);
			}
		} catch (IOException e) {
		}
	}

	@Override
	public void roll() {
		try {
			this.getUploadable();
		} catch (IOException e) {
		}
	}

	@Override
	public void run() {
		try {
			try {
				// wait a moment before uploading
				Thread.sleep(10 * 1000);
				this.upload();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			} catch (RestException rest) {
				rest.printStackTrace();
			} catch (InterruptedException ignore) {
			}
		} finally {
			synchronized (this.lock) {
				this.thread = null;
			}
		}
	}

	public Upload setAppInfo(String appId, String appInstance) {
		this.appId = appId;
		this.appInstance = appInstance;
		return this;
	}

	/**
	 * Splits on commas without trimming, so " b" does not match "b".
	 */
	public Upload setUploadableLoggers(String loggers) {
		this.loggers.clear();
		if (loggers != null) {
			for (String lg : loggers.split(",")) {
				this.loggers.add(lg);
			}
		}
		return this;
	}

	@Override
	public void shutdown() {
		try {
			this.closeCurrent();
		} catch (IOException e) {
		}
	}

	/**
	 * Stops on interrupt or when nothing is uploadable; an exception ends the loop. Waits 5
	 * seconds between files.
	 */
	public void upload()
			throws IOException, InterruptedException, RestException {
		while (!Thread.currentThread().isInterrupted()) {
			File file = this.getUploadable();
			if (file == null) {
				break;
			}
			this.sendFile(file);
			this.uploaded(file);
			Thread.sleep(5 * 1000);
		}
	}

	/**
	 * Deletes the file only if it is still the oldest entry; otherwise nothing changes.
	 */
	public synchronized void uploaded(File file)
			throws IOException {
		this.getFileTimes();
		if (this.fileTimes.size() == 0) {
			return;
		}
		String targetPath = this.getFile(this.fileTimes.get(0)).getAbsolutePath();
		String comparePath = file.getAbsolutePath();
		if (comparePath.equals(targetPath)) {
			file.delete();
			this.fileTimes.remove(0);
		}
	}

}
