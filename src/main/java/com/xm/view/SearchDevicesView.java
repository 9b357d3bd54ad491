package com.xm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The radar behind SearchDevicesLayout: res[0] is the background, res[1] the sweep, turned about
 * the centre while searching, and res[2] the centre; each is drawn over the whole view.
 */
public class SearchDevicesView extends View {

	private static final long FRAME_TIME = 50;
	private static final float FRAME_ANGLE = 6.0f;

	private Drawable[] mImages = new Drawable[3];
	private float offsetArgs = 0.0f;

	private Runnable mTurn = new Runnable() {
		@Override
		public void run() {
			offsetArgs = (offsetArgs + FRAME_ANGLE) % 360;
			invalidate();
			postDelayed(this, FRAME_TIME);
		}
	};

	public SearchDevicesView(Context context, int[] res) {
		super(context);
		for (int i = 0; i < mImages.length; i++) {
			mImages[i] = context.getDrawable(res[i]);
		}
	}

	public void setSearching(boolean isSearching) {
		removeCallbacks(mTurn);
		if (isSearching) {
			post(mTurn);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		for (Drawable image : mImages) {
			image.setBounds(0, 0, w, h);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mImages[0].draw(canvas);
		canvas.save();
		canvas.rotate(offsetArgs, getWidth() / 2f, getHeight() / 2f);
		mImages[1].draw(canvas);
		canvas.restore();
		mImages[2].draw(canvas);
	}
}
