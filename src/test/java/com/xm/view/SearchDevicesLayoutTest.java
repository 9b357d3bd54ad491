/*
 * Lays SearchDevicesLayout out at 800x400 under native graphics, so rendered frames can be
 * compared pixel by pixel. The tests check that the radar child is a centred 400x400 square and
 * that its sweep changes between frames only while searching. Device icons take the drawable at
 * index 3 plus their type, are 60 px square, stay inside the layout and report clicks. Removing
 * devices keeps only the radar, and icons still fit on a 400x800 layout.
 */
package com.xm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchDevicesLayoutTest {

	/**
	 * Five drawables. The tests show type 0 getting res[3] and type 1 getting res[4].
	 */
	private final int[] res = { android.R.drawable.btn_default, android.R.drawable.ic_menu_camera,
			android.R.drawable.star_big_on, android.R.drawable.ic_menu_gallery, android.R.drawable.ic_menu_call };
	private Activity activity;
	private SearchDevicesLayout layout;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new SearchDevicesLayout(activity, res, 2f);
		activity.setContentView(layout, new LayoutParams(800, 400));
		// Idling the main looper runs the pending layout pass, so child sizes and positions are
		// set before any test reads them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Renders the radar into a fresh bitmap, so two frames taken at different times can be
	 * compared with sameAs.
	 */
	private Bitmap frame(View radar) {
		Bitmap b = Bitmap.createBitmap(radar.getWidth(), radar.getHeight(), Bitmap.Config.ARGB_8888);
		radar.draw(new Canvas(b));
		return b;
	}

	@Test
	public void sweepTurnsOnlyWhileSearching() {
		View radar = layout.getChildAt(0);
		// The square takes the full 400 px height and is centred horizontally: (800 - 400) / 2 =
		// 200.
		assertEquals(200, radar.getLeft());
		assertEquals(0, radar.getTop());
		assertEquals(400, radar.getWidth());
		assertEquals(400, radar.getHeight());

		layout.setSearching(true);
		assertTrue(layout.isSearching());
		Bitmap before = frame(radar);
		// Advancing the looper clock by 200 ms lets posted animation steps run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertFalse(before.sameAs(frame(radar)));

		layout.setSearching(false);
		// Draining the looper first lets any frame already posted run, so the reference bitmap is
		// taken after the sweep has stopped.
		shadowOf(Looper.getMainLooper()).idle();
		before = frame(radar);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(before.sameAs(frame(radar)));
	}

	@Test
	public void deviceIconsAreShownAndClicked() {
		List<View> clicked = new ArrayList<>();
		layout.setOnDevClickListener(clicked::add);
		layout.addShowDev("cam", 0);
		layout.addShowDev("plug", 1);
		shadowOf(Looper.getMainLooper()).idle();

		String[] tags = { "cam", "plug" };
		for (int i = 0; i < 2; i++) {
			ImageView icon = (ImageView) layout.getChildAt(i + 1);
			assertEquals(tags[i], icon.getTag());
			// Type 0 is expected to show ic_menu_gallery and type 1 ic_menu_call.
			Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), res[3 + i]);
			assertTrue(expected.sameAs(((BitmapDrawable) icon.getDrawable()).getBitmap()));
			assertEquals(60, icon.getWidth());
			assertEquals(60, icon.getHeight());
			// The icon must lie wholly inside the 800x400 layout.
			assertTrue(icon.getLeft() >= 0 && icon.getTop() >= 0 && icon.getRight() <= 800 && icon.getBottom() <= 400);
			icon.performClick();
		}
		assertEquals(2, clicked.size());
		assertEquals("cam", clicked.get(0).getTag());
		assertEquals("plug", clicked.get(1).getTag());
	}

	@Test
	public void removeShowDevClearsOnlyTheIcons() {
		View radar = layout.getChildAt(0);
		layout.addShowDev("cam", 0);
		layout.addShowDev("plug", 1);
		layout.removeShowDev();
		assertEquals(1, layout.getChildCount());
		// The same radar instance stays at index 0.
		assertTrue(radar == layout.getChildAt(0));

		layout.addShowDev("cam2", 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, layout.getChildCount());
		View icon = layout.getChildAt(1);
		assertEquals("cam2", icon.getTag());
		assertEquals(60, icon.getWidth());
	}

	@Test
	public void iconsShowOnAnUprightLayout() {
		// A fresh layout in a 400x800 portrait frame, where the icon's left edge must fall within
		// the 400 px width.
		layout = new SearchDevicesLayout(activity, res, 2f);
		activity.setContentView(layout, new LayoutParams(400, 800));
		shadowOf(Looper.getMainLooper()).idle();
		layout.addShowDev("cam", 0);
		View icon = layout.getChildAt(1);
		assertEquals(60, icon.getWidth());
		assertTrue(icon.getLeft() >= 0 && icon.getLeft() < 400);
	}
}
