/*
 * Buffers timestamped log entries in memory through a lazily created shared instance.
 * getCurrentLog hands out the whole buffer and empties it. writeExcepiton adds an exception's
 * stack trace as one entry through popLog. A separate helper deletes plain files older than seven
 * days from one directory and leaves subdirectories in place.
 */
package com.renvenix.framework.utils;

import android.util.Log;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DevRecordLog {
	private StringBuilder stringBuilder = null;
	private String log = "";
	private static DevRecordLog install;
	private final boolean isRecord = true;
	private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	public DevRecordLog() {
		log = "";
		stringBuilder = new StringBuilder();
	}

	/**
	 * Creates the shared instance on the first call and returns that same object on later calls.
	 */
	public static DevRecordLog getInstall() {
		if (install == null) {
			install = new DevRecordLog();
		}
		return install;
	}

	/**
	 * 得到日志之后清掉
	 */
	public String getCurrentLog() {
		try {
			synchronized (stringBuilder) {
				if (stringBuilder == null) {
					return "";
				}
				log = stringBuilder.toString();
				// Clearing right after copying means each entry is returned by only one
				// getCurrentLog call.
				stringBuilder.delete(0, stringBuilder.length());
				return log;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("RecordLog", e.toString());
			return "";
		}

	}

	public void popLog(String log) {
		try {
			synchronized (stringBuilder) {
				if (stringBuilder == null) {
					stringBuilder = new StringBuilder();
				}
				stringBuilder.append("<");
				stringBuilder.append(df.format(new Date()));
				stringBuilder.append(">");
				// Each entry reads <yyyy-MM-dd HH:mm:ss>text followed by a newline, with times to
				// the second in the default locale.
				stringBuilder.append(log + "\n");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("RecordLog", e.toString());
		}
	}

	/**
	 * Seven days in milliseconds: 1000*60*60*24*7 = 604,800,000, which still fits in an int before
	 * it is widened to long.
	 */
	private final long OBSOLETE_TIME = 1000 * 60 * 60 * 24 * 7;

	public void deleteObsoleteFile(String path) {
		try {
			File file = new File(path);
			long time = System.currentTimeMillis();
			if (!file.isDirectory()) {
				return;
			}
			File[] files = file.listFiles();
			if (files != null && files.length > 0) {
				for (File file2 : files) {
					if (file2.isDirectory()) {
						continue;
					} else {
						// Only files last modified more than seven days before the start of the
						// scan are deleted, and failed deletes are ignored.
						if (time - file2.lastModified() > OBSOLETE_TIME) {
							file2.delete();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private PrintWriter pw = null;
	private StringWriter sw = null;

	public synchronized void writeExcepiton(String log, Exception e) {
		try {
			sw = new StringWriter();
			pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			pw.flush();
			sw.flush();
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			try {
				if (sw != null) {
					sw.close();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				if (pw != null) {
					pw.close();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		// The stack trace is appended straight after the message with no separator, so both are
		// stored as a single popLog entry.
		popLog(log + sw.toString());
	}
}
