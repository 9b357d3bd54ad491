/*
 * Checks that getSdCardInfo reports the external storage root as its path and takes its sizes from
 * StatFs, where the shadow registers 1000 total, 500 free and 300 available blocks for that
 * directory.
 */
package com.xm.utils;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class USBDisksManagerTest {

	@Test
	public void sdCardSizesComeFromStatFs() {
		File root = Environment.getExternalStorageDirectory();
		root.mkdirs();
		ShadowStatFs.registerStats(root, 1000, 500, 300);
		USBInfo info = new USBDisksManager().getSdCardInfo();
		assertEquals(root.getPath(), info.getPath());
		assertEquals(1000f * ShadowStatFs.BLOCK_SIZE, info.getAllsize(), 0f);
		// The expected free size uses the 300 available blocks rather than the 500 free ones, so
		// this line tells the two counts apart.
		assertEquals(300f * ShadowStatFs.BLOCK_SIZE, info.getSursize(), 0f);
	}
}
