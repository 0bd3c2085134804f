/*
 * Static helpers turn their arguments into one message and print it to Android's Log at the chosen
 * priority. Arguments are joined with String.valueOf and no separator. When a Throwable is given,
 * its message and stack trace replace the arguments. Long messages are printed in chunks of up to
 * 2048 characters.
 */
package com.renvenix.framework.utils;

import android.util.Log;

/**
 * 打印日志类
 *
 */
public class NLog {

	private static boolean isDebug = true;

	private static final String LOG_FORMAT = "%1$s%n%2$s";

	public static void d(String tag, Object... args) {
		log(Log.DEBUG, null, tag, args);
	}




	public static void i(String tag, Object... args) {
		log(Log.INFO, null, tag, args);
	}

	public static void w(String tag, Object... args) {
		log(Log.WARN, null, tag, args);
	}

	public static void e(Throwable tr) {
		// The tag is null here, and because tr is non-null, log() ignores the arguments.
		log(Log.ERROR, tr, (String) null);
	}



	public static void e(String tag, Object... args) {
		log(Log.ERROR, null, tag, args);
	}

	public static void e(Throwable tr, String tag, Object... args) {
		log(Log.ERROR, tr, tag, args);
	}

	/**
	 * 不去判断Log级别,直接输出log
	 */
	private static void log(int priority, Throwable tr, String tag, Object... args) {
		String msg;
		int segmentStart = 0;
		int segmentPosition;
		int maxLogSize = 1024 * 2;
		if (tr == null) {
			if (args != null && args.length > 0) {
				StringBuilder builder = new StringBuilder();
				//使用StringBuilder遍历拼接而不是使用Arrays.toString(args)这样可以避免打印的value没有逗号分割形成字符串
				for (Object o : args) {
					builder.append(String.valueOf(o));
				}
				msg = builder.toString();
			} else {
				msg = "";
			}
		} else {
			// Puts the throwable's message first, then a line separator, then its full stack
			// trace.
			msg = String.format(LOG_FORMAT, tr.getMessage(), Log.getStackTraceString(tr));
		}
		// An empty message never enters the loop, so nothing is printed for it.
		segmentPosition = 0;

		// 按最大长度分段输出，避免单条日志过长被截断
		while (segmentStart < msg.length()) {
			// Example: a 5000-character message prints as characters 0–2048, 2048–4096 and
			// 4096–5000.
			segmentPosition += maxLogSize;
			if (segmentPosition > msg.length())
				segmentPosition = msg.length();
			try {
				Log.println(priority, tag, msg.substring(segmentStart, segmentPosition));
				segmentStart = segmentPosition;
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
				break;
			}

		}
	}

	public static boolean isDebug() {
		return isDebug;
	}

	/**
	 * Only stores the flag that isDebug() returns; log() does not read it.
	 */
	public static void setDebug(boolean isDebug) {
		NLog.isDebug = isDebug;
	}

}
