/*
 * Draws a bitmap centred in the view with a red progress arc over it, and below it a percentage or
 * a text label, depending on mState. updateProgress takes an angle in degrees and derives the
 * percentage from it. setTransf switches to Transformat and shows free text instead. Clicks and
 * long clicks both report the position, the state and the view to the single OnMyClickListener.
 * Until setImageSrc runs, miWidth and miHeight are 0, so the arc has no size.
 */
package com.xm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

public class MyRoundBtn extends View implements View.OnClickListener, View.OnLongClickListener {

	private Bitmap mBitmap;
	private Paint mPaint;
	private Paint mTextPaint;
	private int miWidth;
	private int miHeight;
	private int miDownloadangle;
	private int mState;
	private String mPercentage = "0";
	private int mPosition;
	public static final int NotDownload = 0;
	public static final int Downloading = 1;
	public static final int Downpause = 2;
	public static final int Complete = 3;
	public static final int Transformat = 4;
	private byte[] mLock = new byte[1];

	private OnMyClickListener mOnMyClickLs;

	public interface OnMyClickListener {
		void onClick(int position, int state, View view);
	}

	public MyRoundBtn(Context context) {
		super(context);
		mState = NotDownload;
		init();
	}

	public MyRoundBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		mState = NotDownload;
		init();
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(2.0f);
		mPaint.setColor(0xffff0000);

		mTextPaint = new Paint();
		mTextPaint.setAntiAlias(true);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setColor(0xff000000);
		mTextPaint.setTextSize(15f);

		setOnClickListener(this);
		setOnLongClickListener(this);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mBitmap != null) {
			// The offsets centre the bitmap, and the oval below uses the same offsets.
			canvas.drawBitmap(mBitmap, (this.getWidth() - miWidth) / 2, (this.getHeight() - miHeight) / 2, mPaint);
		}
		// The oval is inset 2 px on each side, so the 2 px stroke stays inside the bitmap bounds.
		RectF oval = new RectF(2 + (this.getWidth() - miWidth) / 2, 2 + (this.getHeight() - miHeight) / 2,
				miWidth - 2 + (this.getWidth() - miWidth) / 2, miHeight - 2 + (this.getHeight() - miHeight) / 2);
		// Android angles run clockwise from three o'clock, so 90 starts the arc at the bottom and
		// it sweeps clockwise by the progress angle.
		canvas.drawArc(oval, 90, miDownloadangle, false, mPaint);
		if (mState == Downloading || mState == Downpause) {
			// The text baseline sits 15 px below the bitmap's bottom edge.
			canvas.drawText(mPercentage + "%", this.getWidth() / 2,
					miHeight + (this.getHeight() - miHeight) / 2 + 15, mTextPaint);
		} else if (mState == Transformat) {
			canvas.drawText(mPercentage, this.getWidth() / 2, miHeight + (this.getHeight() - miHeight) / 2 + 15,
					mTextPaint);
		}
	}

	public void setImageSrc(int id) {
		Resources res = getResources();
		mBitmap = BitmapFactory.decodeResource(res, id);
		miWidth = mBitmap.getWidth();
		miHeight = mBitmap.getHeight();

		postInvalidate();
	}

	public void setPosition(int position) {
		mPosition = position;
	}

	public int getState() {
		return mState;
	}

	public void setState(int state) {
		// Nothing is invalidated here, so the new state shows only on the next redraw.
		mState = state;
	}

	public void updateProgress(int progress) {
		miDownloadangle = progress;
		// Integer division turns the angle into a percentage, for example 180 gives 50 and 359
		// gives 99.
		mPercentage = (progress * 100 / 360) + "";
		postInvalidate();
	}

	public void setTransf(String str) {
		mState = Transformat;
		mPercentage = str;
		postInvalidate();
	}

	public void setOnMyClickListener(OnMyClickListener ls) {
		mOnMyClickLs = ls;
	}

	public Handler getHandler() {
		if (mHandler != null) {
			return mHandler;
		}
		return null;
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	public void onClear() {
		if (mBitmap != null) {
			// After recycling, onDraw skips the bitmap, but the arc keeps the old bitmap size.
			mBitmap.recycle();
			mBitmap = null;
		}
	}

	@Override
	public void onClick(View v) {
		if (mOnMyClickLs != null) {
			mOnMyClickLs.onClick(mPosition, mState, MyRoundBtn.this);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		if (mOnMyClickLs != null) {
			mOnMyClickLs.onClick(mPosition, mState, MyRoundBtn.this);
		}
		// Returning true consumes the long click, so onClick is not called as well.
		return true;
	}
}
