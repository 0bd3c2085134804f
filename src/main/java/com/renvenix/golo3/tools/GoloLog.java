/*
 * Wraps android.util.Log in two families of calls. The overloads that take a Throwable log
 * whenever isPrintLog is set. The message-only overloads also require logLevel to be at or below
 * the call's level, and they append the caller's stack frame to the message. The one-argument
 * forms use LOG_TAG as the tag, and print/println write to standard output instead of Logcat.
 */
package com.renvenix.golo3.tools;

import android.util.Log;

/**
 * 日志信息，提供打印方法
 * 
 * 
 */
public class GoloLog {

	public final static String TAG = "golo";
	private static final String LOG_TAG = "Golo3.0Client";


	/**
	 * Master switch checked by every Logcat method here; setting it to false silences all of them.
	 */
	private static final boolean isPrintLog = true;   // 日志
	private static final boolean Log_IN_FILE = false; // 是否写入log文件

	private final static int Log_Level_verbose = 0;
	private final static int Log_Level_debug = 1;
	private final static int Log_Level_info = 2;
	private final static int Log_Level_warn = 3;
	private final static int Log_Level_error = 4;
	/**
	 * Threshold for the message-only methods: a call prints only if its level constant is at least
	 * logLevel. At 5, above every level constant from 0 to 4, none of them print; at 2, i, w and e
	 * would print but v and d would not.
	 */
	private static int logLevel = 5;

	/**
	 * When true, the message-only methods append the stack frame of their immediate caller, read
	 * from a new Throwable's stack trace.
	 */
	private static final boolean Log_WITH_POSTION = true;

	private static final boolean print = true;

	/**
	 * 在CMD中显示字
	 * 
	 * @param msg
	 * 
	 */
	public static void print(String msg) {
		System.out.print(msg);
	}

	/**
	 * 在CMD中显示字
	 * 
	 * @param msg
	 * 
	 */
	public static void println(String msg) {
		System.out.println(msg);
	}

	/**
	 * 
	 * 打印 info 级别的日志
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */

	public static void i(String tag, String msg, Throwable tr) {
		if (isPrintLog) {
			Log.i(tag, msg, tr);
		}
	}

	/**
	 * 
	 * 打印 debug 级别的日志
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void d(String tag, String msg, Throwable tr) {
		if (isPrintLog) {
			Log.d(tag, msg, tr);
		}

	}

	/**
	 * 
	 * 打印 error 级别的日志
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void e(String tag, String msg, Throwable tr) {
		if (isPrintLog) {
			Log.e(tag, msg, tr);
		}

	}

	/**
	 * 
	 * 打印 verbose 级别的日志
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void v(String tag, String msg, Throwable tr) {
		if (isPrintLog) {
			Log.v(tag, msg, tr);
		}

	}

	/**
	 * 打印 warning 级别的日志
	 * 
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void w(String tag, String msg, Throwable tr) {
		if (isPrintLog) {
			Log.w(tag, msg, tr);
		}

	}

	public static void v(String msg) {
		v(LOG_TAG, msg);
	}

	public static void v(String tag, String msg) {
		if (isPrintLog && logLevel <= Log_Level_verbose) {
			if (Log_WITH_POSTION) {
				// Index 0 is this method and index 1 is its caller; when the call comes through
				// v(String), that caller is v(String) itself, not the code that logged.
				msg = msg + "::on--->" + new Throwable().getStackTrace()[1].toString();
			}
			Log.v(tag, msg);
		}

	}

	public static void d(String msg) {
		d(LOG_TAG, msg);
	}

	public static void d(String tag, String msg) {
		if (isPrintLog && logLevel <= Log_Level_debug) {
			if (Log_WITH_POSTION) {
				msg = msg + "on" + new Throwable().getStackTrace()[1].toString();
			}
			Log.d(tag, msg);
		}

	}

	public static void i(String msg) {
		i(LOG_TAG, msg);
	}

	public static void i(String tag, String msg) {
		if (isPrintLog && logLevel <= Log_Level_info) {
			if (Log_WITH_POSTION) {
				msg = msg + "on" + new Throwable().getStackTrace()[1].toString();
			}
			Log.i(tag, msg);
		}

	}

	public static void w(String msg) {
		w(LOG_TAG, msg);
	}

	public static void w(String tag, String msg) {
		if (isPrintLog && logLevel <= Log_Level_warn) {
			if (Log_WITH_POSTION) {
				msg = msg + "on" + new Throwable().getStackTrace()[1].toString();
			}
			Log.w(tag, msg);
		}

	}

	public static void e(String msg) {
		e(LOG_TAG, msg);
	}

	public static void e(String tag, String info) {
		if (isPrintLog && logLevel <= Log_Level_error) {
			if (Log_WITH_POSTION) {
				info = info + " on " + new Throwable().getStackTrace()[1].toString();
			}
			// With Log_WITH_POSTION on, info has already been concatenated and is never null here;
			// a null argument reads as "null on ...". The fallback applies only when that flag is
			// off.
			if (info != null) {
				Log.e(tag, info);
			} else {
				Log.e(LOG_TAG, "info null");
			}
		}

	}

	public static void e(String tag, Exception e) {
		// The tag becomes part of the message, which e(String) then logs under LOG_TAG, subject to
		// logLevel.
		String info = e == null ? tag + ": null" : tag + ": " + e.toString();
		e(info);
	}

	/**
	 * 打印 info 级别的日志
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void ii(String tag, String msg) {

        // Delegates to the two-argument i, so logLevel applies.
        i(tag,msg);
    }
}
