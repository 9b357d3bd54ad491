/*
 * Checks the text MyRoundBtn draws and what its click listener receives, drawing onto a Canvas
 * that records every drawText string instead of painting it.
 */
package com.xm.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyRoundBtnTest {

	private static List<String> textDrawn(MyRoundBtn btn) {
		final List<String> texts = new ArrayList<>();
		// The 100x100 bitmap only backs the canvas. The overridden drawText collects each string
		// in drawing order.
		btn.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}

	@Test
	public void showsProgressAndReportsClicks() {
		MyRoundBtn btn = new MyRoundBtn(Robolectric.buildActivity(Activity.class).setup().get());
		btn.layout(0, 0, 100, 100);
		btn.setState(MyRoundBtn.Downloading);
		// A progress of 180 is drawn as 50%.
		btn.updateProgress(180);
		assertEquals(Arrays.asList("50%"), textDrawn(btn));
		// Once a transfer text is set, it replaces the percentage as the only drawn text.
		btn.setTransf("converting");
		assertEquals(Arrays.asList("converting"), textDrawn(btn));

		List<Integer> reported = new ArrayList<>();
		btn.setOnMyClickListener((position, state, view) -> reported.addAll(Arrays.asList(position, state)));
		btn.setPosition(3);
		btn.performClick();
		btn.setState(MyRoundBtn.Complete);
		btn.performLongClick();
		// The click reports position 3 with Transformat, the state in place after setTransf, and
		// the long click reports Complete after setState.
		assertEquals(Arrays.asList(3, MyRoundBtn.Transformat, 3, MyRoundBtn.Complete), reported);
	}
}
