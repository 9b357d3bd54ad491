package com.xm.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Stores a context, a density and two resource arrays, and creates a bare Dialog with no content;
 * nothing here shows or configures it beyond construction.
 */
public class WifiListDlg {
	private static final String MYLOG = "WifiListDlg";
	private Context mContext;
	private float mDensity;
	private Dialog mDlg;
	@SuppressWarnings("unused")
	private int[] mTextRes;
	@SuppressWarnings("unused")
	private int[] mImageRes;

	public WifiListDlg(Context context, float dent, int[] textRes, int[] imgRes) {
		this.mContext = context;
		this.mDensity = dent;
		this.mTextRes = textRes;
		this.mImageRes = imgRes;
		initLayout();
		initData();
	}

	private void initLayout() {

		mDlg = new Dialog(mContext);
	}
	private void initData() {
		
	}
}
