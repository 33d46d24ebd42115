package com.ralrelix.logging.capture;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Static hub that builds each captured log entry and hands it to every registered LogDest in
 * registration order.
 */
public class LogCapture {

	public static class LogEntry {
		/**
		 * Ids come from one shared static counter, so entries are numbered in creation order.
		 * capture(), which creates them, is synchronized.
		 */
		public long id = entryCount++;
		public String level;
		public String logger;
		public String thread;
		public String error;
		public String msg;
		public String[] stack;
		public String exception;
		public long time;

		public String getError() {
			return this.error;
		}

		public String getException() {
			return this.exception;
		}

		public String getLevel() {
			return this.level;
		}

		public String getLogger() {
			return this.logger;
		}

		public String getMsg() {
			return this.msg;
		}

		public String[] getStack() {
			return this.stack;
		}

		public String getThread() {
			return this.thread;
		}

		public long getTime() {
			return this.time;
		}

		public void setError(final String error) {
			this.error = error;
		}

		public void setException(final String exception) {
			this.exception = exception;
		}

		public void setLevel(final String level) {
			this.level = level;
		}

		public void setLogger(final String logger) {
			this.logger = logger;
		}

		public void setMsg(final String msg) {
			this.msg = msg;
		}

		public void setStack(final String[] stack) {
			this.stack = stack;
		}

		public void setThread(final String thread) {
			this.thread = thread;
		}

		public void setTime(final long time) {
			this.time = time;
		}

	}

	private static final String LOG_TAG = "Log Capture";

	public static Context appContext;
	public static long entryCount = 0;

	public static Object lock = new Object();

	public static List<LogDest> dests = new ArrayList<LogDest>();

	/**
	 * Messages of 2000 characters or more are cut to their first 2000 and get " ...." appended.
	 * Null and shorter strings are returned unchanged.
	 */
	public static String truncateMsg(String orig) {
		if (orig == null) return orig;
		if (orig.length() < 2000) return orig;
		return orig.substring(0, 2000) + " ....";
	}

	public static void addDest(LogDest newDest) {
		dests.add(newDest);
	}

	/**
	 * Keeps the shortest dotted suffix of at least 19 characters, or the whole name if no such dot
	 * exists. For example, "com.example.app.service.Worker" becomes "example.app.service.Worker".
	 */
	public static String shortLoggerName(String inLogger) {
		if (inLogger == null) return null;
		int p = inLogger.lastIndexOf(".");
		if (p < 0) return inLogger;
		while (inLogger.length() - p < 20) {
			p = inLogger.lastIndexOf(".", p-1);
			if (p < 0) {
				return inLogger;
			}
		}
		return inLogger.substring(p+1);
	}

	/**
	 * A null level or logger throws here. Only ERROR entries whose logger contains "denali" are
	 * dropped.
	 */
	public static void capture(String level, String logger, String msg) {
		// Filter out some logging noise.
		if (level.equals("ERROR") && logger.contains("denali")) return;
		capture(level, logger, msg, null);
	};

	/**
	 * Builds lines in the same shape as printStackTrace: the outer exception first, then each
	 * cause prefixed with "Caused by: ", each followed by its frames. Any exception while building
	 * leaves the entry's stack unset.
	 */
	public static void attachStack(LogEntry entry, Throwable ex) {
		try {
			List<String> lines = new ArrayList<String>();
			boolean first = true;
			while (ex != null) {
				String error = ex.getMessage();
				String exc = ex.getClass().getName();
				exc += ": " + error;
				if (first) {
					lines.add(exc);
				} else {
					lines.add("Caused by: " + exc);
				}
				StackTraceElement[] elements = ex.getStackTrace();
				if (elements != null) {
					for (StackTraceElement elem : elements) {
						String method = elem.getClassName() + "." + elem.getMethodName();
						String line = method + "(" + elem.getFileName() + ":" + elem.getLineNumber() + ")";
						lines.add("    at " + line);
					}
				}
				ex = ex.getCause();
				first = false;
			}
			entry.setStack(lines.toArray(new String[]{}));
		} catch (Exception ignore) {}
	}

	/**
	 * Synchronized on the class, so entries are built and dispatched one at a time. With no dests,
	 * no entry is built and no id is used up.
	 */
	public static synchronized void capture(String level, String logger, String msg, Throwable ex) {
		if (dests.size() > 0) {
			LogEntry entry = new LogEntry();
			entry.setTime(System.currentTimeMillis());
			entry.setLevel(level);
			entry.setLogger(logger);
			entry.setThread(Thread.currentThread().getName());
			entry.setMsg(truncateMsg(msg));
			if (ex != null) {
				entry.setException(ex.getClass().getName());
				entry.setError(ex.getMessage());
				attachStack(entry, ex);
			}
			// logEntry flushes every dest after each single entry.
			logEntry(entry);
		}
	}

	public static void flushDests() {
		if (dests.size() > 0) {
			for (LogDest dest : dests) {
				try {
					dest.flush();
				} catch (Exception ignore) {
				}
			}
		}
	}

	private static void logEntry(LogEntry entry) {
		notifyDests(entry);
		flushDests();
	}

	/**
	 * A dest whose log() returns false skips this entry. An exception from one dest is swallowed
	 * so the remaining dests still receive it.
	 */
	public static void notifyDests(LogEntry entry) {
		if (dests.size() > 0) {
			for (LogDest dest : dests) {
				try {
					if (dest.log(entry)) {
						String msg = entry.getMsg();
						if (msg != null && msg.startsWith("[")) {
							// Strips a leading "[...] " tag only when "] " sits at index 1 to 29.
							int t = msg.indexOf("] ");
							if (t > 0 && t < 30) msg = msg.substring(t + 2);
						}
						// Layout: local time with millis, level right-aligned in 5, logger
						// left-aligned in 35, thread in 25 inside brackets.
						String line = String.format("%s:  %5s %-35s [%-25s]   %s", new Object[] {
								Rfc3339DateTime.local(entry.getTime(), true),
								entry.getLevel(), shortLoggerName(entry.getLogger()),
								entry.getThread(), truncateMsg(msg)
						});
						dest.logLine(line);
						if (entry.getStack() != null) {
							String[] stackLines = entry.getStack();
							for (String stackLine : stackLines) {
								dest.logLine(stackLine);
							}
						}
					}
				} catch (Exception ignore) {
				}
			}
		}
	}

	public static void noOp(String ignore) throws IOException {
		// noop function
	}

	public static void removeDest(LogDest dest) {
		if (dests.remove(dest)) {
			dest.shutdown();
		}
	}

	/**
	 * Matches the exact class, so subclasses are kept. The iterator's remove avoids a
	 * ConcurrentModificationException while scanning.
	 */
	public static void removeDest(Class<? extends LogDest> destClass) {
		ListIterator<LogDest> i = dests.listIterator();
		while (i.hasNext()) {
			LogDest dest = i.next();
			if (dest.getClass() == destClass) {
				i.remove();
				dest.shutdown();
			}
		}
	}

	/**
	 * Unlike flush and notify, an exception from one dest here propagates and the later dests are
	 * not rolled.
	 */
	public static void roll() {
		if (dests.size() > 0) {
			for (LogDest dest : dests) {
				dest.roll();
			}
		}
	}

	public static void setAppContext(Context context) {
		appContext = context;
	}
}
