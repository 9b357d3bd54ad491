/*
 * Static wrappers that build a Toast and show it at once, long or short, from either text or a
 * string resource id.
 */
package com.xm.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

@SuppressLint("ShowToast")
public class MyToast {
	public static final void makeTextLong(Context context, CharSequence text,
			boolean bShow) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * An id that names no string resource makes Toast.makeText throw Resources.NotFoundException.
	 */
	public static final void makeTextLong(Context context, int resId,
			boolean bShow) {
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	public static final void makeTextShort(Context context, CharSequence text,
			boolean bShow) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static final void makeTextShort(Context context, int resId,
			boolean bShow) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

}
