/*
 * Builds one warning-level log line from an optional Context class name, the message parts and an
 * optional stack trace, and prints it under the fixed tag. The public overloads print only while
 * DEBUG is true, which openDebutLog sets. The private overload prints every time it is reached.
 */
package com.brirenor.mw.myapplication.utils;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class KLog {
	
	public static boolean DEBUG = false;
	public static final String LOG_TAG = "ZXZ";
	public static final String SPLIT = "\n";

	/**
	 * 
	 * @param openLog
	 *            true:非true都不会打印
	 * 
	 */
	public static final void openDebutLog(boolean openLog) {

		DEBUG = openLog;
	}

	public static final void log(Object... msg) {
		if (DEBUG) {
			log(null, null, msg);
		}
	}

	public static final void log(Context context, Object... msg) {
		if (DEBUG) {
			log(context, null, msg);
		}
	}

	public static final void log(Throwable ex, Object... msg) {
		if (DEBUG) {
			log(null, ex, msg);
		}
	}

	/**
	 * Example: log("view", v) first gives "view", then "view==" followed by v's text. A part
	 * longer than 50 characters is not joined with "==" but starts on its own new line.
	 */
	private static final void log(Context context, Throwable throwable,
			Object... msg) {

		String content = "";
		if (context != null) {
			content += context.getClass().getSimpleName();
		}

		if (msg != null && msg.length > 0) {
			String flag;
			for (int i = 0; i < msg.length; i++) {
				flag = msg[i] == null ? "null" : (msg[i].toString());
				if (flag.length() > 50) {
					content += SPLIT + msg[i].toString();
				} else {
					if (ZzTool.isEmpty(content)) {
						content += (msg[i]);
					} else {
						content += "==" + (msg[i]);
					}
				}
			}
		}

		// The stack trace is written into a string so that it ends up in the same single log entry
		// as the message.
		if (throwable != null) {
			final Writer result = new StringWriter(256);
			final PrintWriter printWriter = new PrintWriter(result, false);
			throwable.printStackTrace(printWriter);
			printWriter.flush();

			content += SPLIT + result.toString();
		}

		Log.println(Log.WARN, LOG_TAG, content);
	}
}
