/*
 * Checks that MyToast shows the given text, whether passed as a string or as a string resource id.
 */
package com.xm.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyToastTest {

	@Test
	public void showsTheTextGiven() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyToast.makeTextShort(activity, "saved", false);
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
		// The resource-id overload must show the resolved string, not the number.
		MyToast.makeTextLong(activity, android.R.string.ok, false);
		assertEquals(activity.getString(android.R.string.ok), ShadowToast.getTextOfLatestToast());
	}
}
