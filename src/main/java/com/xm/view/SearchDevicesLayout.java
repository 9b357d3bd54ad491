/*
 * Shows a radar view (SearchDevicesView) as the first child, inside a centred square whose side
 * equals the height, and adds device icons at random points near it. initBitmap decodes the two
 * icon bitmaps from res[3] and res[4] and hands the same array to the radar view. addShowDev adds
 * a clickable icon tagged with the ssid and picks its bitmap by type. removeShowDev removes those
 * icons by counting back from the last child. Clicks on icons are forwarded to OnDevClickListener.
 */
package com.xm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.xm.utils.OutputDebug;

import java.util.Random;

public class SearchDevicesLayout extends RelativeLayout {

	public static final String MYLOG = "SearchDevicesView";
	private long TIME_DIFF = 1500;
	int[] lineColor = { 123, 123, 123 }; // 线的颜色
	// 内圆颜色
	int[] innerCircle0 = { 185, 255, 255 };
	int[] innerCircle1 = { 223, 255, 255 };
	int[] innerCircle2 = { 236, 255, 255 };
	int[] argColor = { 243, 243, 250 };
	private float offsetArgs = 0.0f;
	private boolean isSearching = false;

	public boolean isSearching() {
		return isSearching;
	}

	/**
	 * When searchView is null, the call does nothing and isSearching keeps its old value.
	 */
	public void setSearching(boolean isSearching) {
		if (searchView != null) {
			searchView.setSearching(isSearching);
			this.isSearching = isSearching;
		}
	}

	private int mCount;

	// 构造函数,　带三个参数
	public SearchDevicesLayout(Context context, AttributeSet attrs, int[] res) {
		super(context, attrs);
		mContext = context;
		initBitmap(res);
	}

	// 构造函数,　带三个参数
	public SearchDevicesLayout(Context context, int[] res, float density) {
		super(context);
		mContext = context;
		mDensity = density;
		initBitmap(res);
	}

	// 构造函数,　带四个参数
	@SuppressLint("NewApi")
	public SearchDevicesLayout(Context context, AttributeSet attrs, int defStyle, int[] res) {
		super(context, attrs, defStyle);
		mContext = context;
		initBitmap(res);
	}

	private Bitmap monitor_bp;
	private Bitmap socket_bp;

	public void initBitmap(int[] res) {
		if (monitor_bp == null) {
			// The bitmaps are decoded only once, but each call to initBitmap adds another radar
			// view.
			monitor_bp = Bitmap.createBitmap(BitmapFactory.decodeResource(mContext.getResources(), res[3]));
		}
		if (socket_bp == null) {
			socket_bp = Bitmap.createBitmap(BitmapFactory.decodeResource(mContext.getResources(), res[4]));
		}
		searchView = new SearchDevicesView(mContext, res);
		addView(searchView);
	}

	private Context mContext;
	private SearchDevicesView searchView;
	private float mDensity = 1.0f;

	public void setDensity(float density) {
		mDensity = density;
	}

	private OnClickListener onClickLs = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mOnDevClickLs != null) {
				mOnDevClickLs.onClick(v);
			}
		}
	};

	private OnDevClickListener mOnDevClickLs;

	public interface OnDevClickListener {
		void onClick(View view);
	}

	public void setOnDevClickListener(OnDevClickListener ls) {
		mOnDevClickLs = ls;
	}

	public void addShowDev(String ssid, int type) {
		ImageView iv = new ImageView(mContext);
		iv.setTag(ssid);
		if (type == 0) {
			iv.setImageBitmap(monitor_bp);
		} else {
			iv.setImageBitmap(socket_bp);
		}
		iv.setOnClickListener(onClickLs);
		addView(iv);
		// mCount counts the icons added, which removeShowDev relies on.
		mCount++;

		int x = 0;
		int y = 0;
		int x1 = 0;
		int x2 = 0;
		int y1 = 0;
		int y2 = 0;

		Random random = new Random();
		int count = 0;
		int length = 0;
		// x is drawn from [x2, x2 + x1) and y from [0, y1). For an 800 by 400 view, x2 is 200, x1
		// is 570, y1 is 370 and y2 is 200. A view taller than wide draws x from [0, width - 30).
		x1 = Math.min(this.getWidth() / 2 + this.getHeight() / 2, this.getWidth()) - 30;
		x2 = Math.max(this.getWidth() / 2 - this.getHeight() / 2, 0);
		y1 = this.getHeight() - 30;
		y2 = this.getHeight() / 2;

		OutputDebug.OutputDebugLogD(MYLOG, "x1:" + x1 + " x2:" + x2 + " y1:" + y1 + "y2:" + y2);

		// Before the view has a size, width and height are 0 and x1 is -30, so the icon is added
		// but not positioned.
		if (x1 < 0 || x2 < 0 || y1 < 0 || y2 < 0) {
			return;
		}
		do {
			x = random.nextInt(x1) + x2;
			y = random.nextInt(y1);
			// Because y is measured from the top edge, length is the distance from the top-centre
			// point. For 800 by 400, x 450 and y 150 give about 158, which is within y2 (200), so
			// the point is accepted.
			length = (int) Math.sqrt(Math.pow((Math.abs(this.getWidth() / 2 - x)), 2)
					+ Math.pow(y, 2));
			OutputDebug.OutputDebugLogD(MYLOG, "length:" + length);
			count++;
		} while (length > y2 && count < 10);
		// When none of the ten draws is near enough, the icon goes to the centre of the view.
		if (length > y2) {
			x = this.getWidth() / 2;
			y = this.getHeight() / 2;
			OutputDebug.OutputDebugLogD(MYLOG, "count:" + count);
		}
		OutputDebug.OutputDebugLogD(MYLOG, "x:" + x + "y:" + y);
		// The icon is 30 * mDensity pixels square, for example 60 at density 2, while the ranges
		// above reserve only 30.
		iv.layout(x, y, x + (int) (30 * mDensity), y + (int) (30 * mDensity));
	}

	/**
	 * Removes the icons that addShowDev added, the last mCount children; the radar stays.
	 */
	public void removeShowDev() {
		// The icons must be the last children. With mCount at 0, nothing is removed.
		removeViews(getChildCount() - mCount, mCount);
		mCount = 0;
	}

	// 调用View的layout方法定位Child(自们内部Views)的位置
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Only the radar is laid out here, so the icons keep the positions addShowDev gave them.
		if (changed) {
			if (searchView != null) {
				// For 800 by 400, the radar spans x 200 to 600 and the full height.
				searchView.layout(getWidth() / 2 - getHeight() / 2, 0, getWidth() / 2 + getHeight() / 2,
						getHeight());
			}
		}
	}

}
