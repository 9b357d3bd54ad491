/*
 * Passes a tag and message unchanged to Android's debug-level log.
 */
package com.xm.utils;

import android.util.Log;

public class OutputDebug {
	public static void OutputDebugLogD(String tag, String msg) {
		Log.d(tag, msg);
	}
}
